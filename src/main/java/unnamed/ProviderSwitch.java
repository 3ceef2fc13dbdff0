/*
 * ValueSource whose invoke returns a different value for each providerId. The values include
 * serializers, new default state objects, random identifiers, a Unix timestamp, a single-thread
 * executor, a client context describing the app version and CPU ABI, and login settings. Ids
 * outside 0 to 28 fall to the default branch, which reports whether the login core supports
 * multiple processes.
 */
package unnamed;

import android.os.Build;

import cn.norvavio.ainote.navigation.ReleaseNotes;
import cn.norvavio.ainote.navigation.Settings;
import cn.norvavio.ainote.navigation.SettingsGraph;
import cn.norvavio.ainote.navigation.ThemeMode;
import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;

public final class ProviderSwitch implements ValueSource {
    public final int providerId;

    public ProviderSwitch(int i) {
        this.providerId = i;
    }

    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0: {
                ScreenState current = ScreenStateHolder.current;
                return Unit.INSTANCE;
            }
            case 1:
                return ReleaseNotes.createSerializer();
            case 2:
                return new DefaultState();
            case 3:
                return new MapPair(new LinkedHashMap());
            case 4: {
                ValueStore store = ValueStoreHolder.store;
                return null;
            }
            case 5:
                return new IndexState(0);
            case 6: {
                SharedResource resource = PrimaryResourceHolder.resource;
                return null;
            }
            // Builds a fixed list holding one AndroidExceptionPreHandler and collects it. Any
            // failure while building the iterator is rethrown as a ServiceConfigurationError.
            case 7: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new AndroidExceptionPreHandler[]{new AndroidExceptionPreHandler()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return BaseBreakIterator.collect(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            // Same pattern with an empty ExtensionProvider array, so collect receives an empty
            // list.
            case 8: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return BaseBreakIterator.collect(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 9:
                return Settings.createSerializer();
            case 10:
                return SettingsGraph.createSerializer();
            case 11:
                return Unit.INSTANCE;
            case 12:
                return new Shapes();
            // Cases 13, 15 and 16 each return a new random UUID string on every call.
            case 13:
                return UUID.randomUUID().toString();
            case 14:
                UploadClient client = UploadSettings.client;
                // Keeps only the part before the first '-' of the build string as the reported
                // version.
                String version = StringUtils.substringBefore("1.11.0-10131803", '-');
                String abi = "arm64";
                String str = "";
                String mainABI;
                // The first supported ABI is taken as the primary one. When none is reported, str
                // stays empty and abi keeps its default of "arm64".
                if (Build.SUPPORTED_ABIS.length != 0) {
                    mainABI = Build.SUPPORTED_ABIS[0] != null ? Build.SUPPORTED_ABIS[0] : "";
                } else {
                    mainABI = null;
                }
                if (mainABI != null) {
                    str = mainABI;
                }
                // Prefixes are tested in order, so "x86_64" is checked before "x86". For example,
                // "armeabi-v7a" maps to "arm", "x86_64" maps to "x64", and an unknown name keeps
                // "arm64".
                if (!StringUtils.startsWith(str, "arm64", false)) {
                    if (StringUtils.startsWith(str, "armeabi", false)) {
                        abi = "arm";
                    } else if (StringUtils.startsWith(str, "x86_64", false)) {
                        abi = "x64";
                    } else if (StringUtils.startsWith(str, "x86", false)) {
                        abi = "x86";
                    }
                }
                return new ClientContext(version, abi, "note_android");
            case 15:
                return UUID.randomUUID().toString();
            case 16:
                return UUID.randomUUID().toString();
            case 17:
                // Current time in whole seconds since the epoch, boxed as a Long.
                return Long.valueOf(System.currentTimeMillis() / 1000);
            case 18:
                // 16 random bytes are rendered as 32 lowercase hex characters, two per byte, and
                // the empty-string appends add nothing. A byte of -1 formats as "ff".
                byte[] bytes = new byte[16];
                UploadQueue.RANDOM.nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                int length = bytes.length;
                for (int i = 0; i < length; i++) {
                    byte b = bytes[i];
                    sb.append("");
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                }
                sb.append("");
                return sb.toString();
            case 19:
                // Each call creates a new single-thread executor with its own thread factory.
                return Executors.newSingleThreadExecutor(new IndexedThreadFactory(5));
            case 20:
                return new Dp(0.0f);
            case 21: {
                SharedResource resource = SecondaryResourceHolder.resource;
                return null;
            }
            case 22:
                return ConstantValue.INSTANCE;
            case 23:
                return new Offset(0L);
            case 24:
                return new Offset(0L);
            case 25:
                return ConstantHolder.DEFAULT;
            case 26: {
                FlagSource source = FlagHolder.source;
                return Boolean.FALSE;
            }
            case 27:
                return ThemeMode.createSerializer();
            case 28:
                // Read from the login SDK singleton on each call.
                return LoginSdkManager.Companion.getInstance().getLoginBackupSp();
            default:
                return LoginCoreConfig.Companion.isSupportMultiProcess();
        }
    }
}
