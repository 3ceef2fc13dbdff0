/*
 * Uploads one attachment file to a report URL, retrying until an attempt limit is reached, and
 * keeps its attempt state in instance fields, so one instance serves one upload sequence. The
 * constructor reads client type, app version, key material and user identity from the shared
 * CallDispatcher singleton, uses empty strings when it is absent, and creates the attachment
 * directory if needed. uploadWithRetry calls itself again after each failure. On an auth failure
 * it first fetches a fresh token, and on any other failure it first sleeps for a backoff delay.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.norvavio.ainote.R;
import cn.norvavio.apm.common.data.TokenInfo;
import cn.norvavio.apm.common.file.TokenManager;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public final class AttachmentUploader
{
	public final Context context;
	public final String clientType, appVersion;
	public final File attachmentDir;
	public final String userId, userToken;
	public final String aesKey, aesIv;
	/**
	 * Attempt counter shared by the recursive calls; it is only lowered on the first token refresh
	 * and set to zero on the first 429 response.
	 */
	public int retryCount = 0;
	/**
	 * Set on the first token refresh, so only that refresh gives back its attempt.
	 */
	public boolean tokenRefreshed = false;
	/**
	 * Makes the 429 branch reset the counter and fetch a new token at most once per instance.
	 */
	public boolean rateLimitRetried = false;

	public AttachmentUploader(Context context)
	{
		this.context = context;
		CallDispatcher reporter = CallDispatcher.instance;
		// config is null when no dispatcher exists yet; every config value below then falls back
		// to an empty string.
		ConfigProvider config = reporter == null ? null : (ConfigProvider) CallDispatcher.instance.config;
		this.attachmentDir = FileDirs.dirOf(context, "wpsx_apm_attachment");
		if (!attachmentDir.exists())
		{
			attachmentDir.mkdirs();
		}
		clientType = config == null ? "" : ((StartupLogger) config).getConfigValue("config_client_type");
		appVersion = config == null ? "" : ((StartupLogger) config).getConfigValue("config_app_version");
		// Attachments are AES-encrypted with the key and IV from the common config.
		aesKey = config == null ? "" : ((StartupLogger) config).getConfigValue("config_aes_key");
		aesIv = config == null ? "" : ((StartupLogger) config).getConfigValue("config_aes_iv");
		ApmUserState userState = CallDispatcher.instance == null ? null : (ApmUserState) CallDispatcher.instance.state;
		userId = userState == null ? "" : userState.getUserId();
		userToken = userState == null ? "" : userState.getUserToken();
	}

	public final boolean uploadWithRetry(File file, TokenInfo token, String type)
	{
		// The counter is bumped before the token check, so a call with an empty token still counts
		// an attempt and then returns false.
		retryCount++;
		if (!TextUtils.isEmpty(token.token))
		{
			// Limit is token.count + 1 for a token TokenManager reports available, otherwise 4.
			// Example: count 2 lets attempts 1 to 3 run, and the fourth call returns false.
			int mMaxRetryCount = TokenManager.isAvailable(token) ? token.count + 1 : 4;
			StringUtils2.debug("KApmUpload", "attachment retryCount = " + mMaxRetryCount);
			if (retryCount <= mMaxRetryCount)
			{
				String url = context.getResources().getString(R.string.kapm_report_attachment_url);
				IHttpResponse response = HttpUploader.postSingleFile(url, file, clientType, appVersion, token.token, 19, type);
				int netCode = response.getNetCode();
				String body = response.stringSafe();
				// 401 or 403 counts as an auth failure, and so does a JSON body whose "code" is
				// 10140; a body that does not parse leaves the flag false.
				boolean isUnauthorized = (netCode == 401) || (netCode == 403);
				if (!isUnauthorized && !TextUtils.isEmpty(body))
				{
					try
					{
						if (new JSONObject(body).optInt("code", 0) == 10140)
						{
							isUnauthorized = true;
						}
					}
					catch (Exception e)
					{
						isUnauthorized = false;
					}
				}
				// Success needs exactly 200 and no auth code in the body, so a 200 carrying code
				// 10140 takes the refresh path.
				if ((netCode == 200) && !isUnauthorized)
				{
					StringUtils2.info("KApmUpload", "attachment postSingleFile success: " + body);
					return true;
				}
				else
				{
					StringUtils2.info("KApmUpload", "attachment postSingleFile failed: " + netCode);
					Map<String, String> headers = response.getHeaders();
					if (headers != null)
					{
						for (Map.Entry<String, String> entry : headers.entrySet())
						{
							StringUtils2.debug("KApmUpload", "attachment postSingleFile header: " + entry.getKey() + " = " + entry.getValue());
						}
					}
					StringUtils2.debug("KApmUpload", "attachment postSingleFile body: " + body);
					if (isUnauthorized)
					{
						TokenInfo reToken = TokenHolder.manager.getToken(true);
						if ((reToken != null) && !TextUtils.isEmpty(reToken.token))
						{
							// The first refresh undoes this attempt's increment so it does not use
							// up the budget; later refreshes do count. No delay is applied before
							// retrying with a refreshed token.
							if (!tokenRefreshed)
							{
								retryCount--;
							}
							tokenRefreshed = true;
							return uploadWithRetry(file, reToken, type);
						}
						return false;
					}
					else
					{
						boolean isRateLimited = (netCode == 429);
						TokenInfo nextToken = token;
						// Only the first 429 resets the counter and swaps in a new token, failing
						// if none is returned; later 429s only back off.
						if (isRateLimited && !rateLimitRetried)
						{
							rateLimitRetried = true;
							retryCount = 0;
							TokenInfo reToken = TokenHolder.manager.getToken(true);
							if ((reToken != null) && !TextUtils.isEmpty(reToken.token))
							{
								nextToken = reToken;
							}
							else
							{
								return false;
							}
						}

						int BASE_DELAY_MS = 10000;
						// An available token supplies its own delayTime. Otherwise the delay is
						// 10000 ms, doubled for 429, times backoffMultiplier(retryCount). Example:
						// a 429 with multiplier 3 gives 60000 ms.
						long delayTime = TokenManager.isAvailable(nextToken) ? nextToken.delayTime : (BASE_DELAY_MS * (isRateLimited ? 2 : 1)) * (HttpUploader.backoffMultiplier(retryCount));
						StringUtils2.debug("KApmUpload", "attachment retry wait delay time: " + delayTime);
						try
						{
							// Blocks the calling thread for the whole delay.
							Thread.sleep(delayTime);
						}
						catch (InterruptedException e)
						{
							StringUtils2.debug("KApmUpload", "attachment postSingleFile fail when wait delay time: " + e);
							// Restores the interrupt flag so callers further up can still see the
							// interruption.
							Thread.currentThread().interrupt();
							return false;
						}
						return uploadWithRetry(file, nextToken, type);
					}
				}
			}
		}
		// Reached when the token is empty or the attempt limit is exceeded.
		return false;
	}
}
