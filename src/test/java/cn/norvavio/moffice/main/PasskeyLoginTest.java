package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.sign.KeystoreFingerSignHelper;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.model.account.LoginChallenge;
import cn.norvavio.yunkit.model.account.PassKeyOption;

import java.security.KeyStore;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponentImpl;
import unnamed.EntryPointResolver;
import unnamed.LoginSdkInitializer;

/** Passkey login through the started app's login core, with the device's key store. */
@RunWith(RobolectricTestRunner.class)
public class PasskeyLoginTest {
    private static final LoginSignSdkApi.Companion api = LoginSignSdkApi.Companion;

    @Before
    public void setUp() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        // the login SDK init of the app's start (StartupTask)
        ((LoginSdkInitializer) ((AppComponentImpl) EntryPointResolver.resolve(AINoteApplication.StartupHook.class, app)).loginSdkInitializerProvider.get()).initSdk(app);
        LoginKit.start(app);
        LoginStatusApi.getInstance().logoutStatus();
    }

    /** Signs the account in, registers a passkey on this device for it and signs out; returns the passkey id. */
    private static String registerPasskey(long id) throws Exception {
        PassKeyOption options = SessionJobsTest.background(() -> api.passKeyRegisterOptions().getData());
        KeystoreFingerSignHelper.Companion.initECDSAKeyPairFromKeyStore(LoginKit.context(), "passkey-" + id);
        String publicKey = KeystoreFingerSignHelper.Companion.getJwkPublicKeyString();
        String passkeyId = SessionJobsTest.background(() ->
                api.passKeyRegister(publicKey, options.challenge, options.passkeyRegSid).getData().passkeyId);
        LoginStatusApi.getInstance().logoutStatus();
        return passkeyId;
    }

    private static LoginApiResult<JSONObject> passkeyLogin(long id, String passkeyId) throws Exception {
        LoginChallenge challenge = SessionJobsTest.background(() -> api.passKeyLoginChallenge(Long.toString(id)).getData());
        return SessionJobsTest.background(() -> api.passkeyLoginNotLogin(passkeyId, Long.toString(id),
                challenge.challenge, challenge.passkeyLoginSid));
    }

    @Test
    public void passkeyLoginSignsIn() throws Exception {
        long id = SessionJobsTest.signIn();
        String passkeyId = registerPasskey(id);
        assertFalse(LoginStatusApi.getInstance().isSign());
        LoginApiResult<JSONObject> result = passkeyLogin(id, passkeyId);
        assertEquals(result.getMsg(), "ok", result.getResult());
        assertTrue(LoginStatusApi.getInstance().isSign());
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void aSignatureByAnotherKeyIsRefused() throws Exception {
        long id = SessionJobsTest.signIn();
        String passkeyId = registerPasskey(id);
        // the device's passkey is replaced by another key; its signatures do not match the registered key
        KeyStore deviceKeys = KeyStore.getInstance("AndroidKeyStore");
        deviceKeys.load(null);
        deviceKeys.deleteEntry("passkey-" + id);
        KeystoreFingerSignHelper.Companion.initECDSAKeyPairFromKeyStore(LoginKit.context(), "passkey-" + id);
        ExecutionException refused = assertThrows(ExecutionException.class, () -> passkeyLogin(id, passkeyId));
        assertEquals("InvalidSignature", ((YunResultException) refused.getCause()).getResult());
        assertFalse(LoginStatusApi.getInstance().isSign());
    }
}
