/*
 * Retryable async task that refreshes the login token once per execution and reports how the
 * attempt went. doExecute calls LoginSignSdkApi.refreshToken. On success it reads the new ksosid
 * from the session handler and returns it inside a RefreshTokenTaskResult. On failure it returns
 * the exception in the result instead of throwing. Both paths send a timing event; the failure
 * path also sends an event with error details. Retries follow TokenRefreshRetryStrategy.
 */
package cn.norvavio.moffice.main.refesh;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.norvavio.moffice.cloud.asynctaskcenter.retry.AbstractRetryAsyncTask;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.data.RefreshTokenTaskResult;
import cn.norvavio.moffice.main.refesh.data.RefreshTokenTaskResultData;
import cn.norvavio.moffice.main.stat.StatAgentCore;
import cn.norvavio.yunkit.exception.YunException;

import java.util.HashMap;

import unnamed.CloudTaskHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NamedTaskHolder;
import unnamed.RetryStrategy;
import unnamed.TaskResult;

public final class RefreshTokenAsyncTask extends AbstractRetryAsyncTask {

	public static final String TASK_NAME = "RefreshTokenAsyncTask";
	public static final  Companion Companion = new Companion((DefaultConstructorMarker)null);
	private final String TAG;
	/**
	 * Fields for the "login_core_api" event. Entries stay in the map across doExecute calls on the
	 * same instance and are overwritten key by key.
	 */
	private HashMap<String, String> mParamsMap;
	/**
	 * Fields for the "login_core_api_result" event: result, duration and network type, sent on
	 * both the success and failure paths.
	 */
	private HashMap<String, String> mDurationParamsMap;
	private final CloudTaskHolder taskName;
	private final String userid;
	private final String mProcessName;

	@NotNull
	@Override
	public RetryStrategy createRetryStrategy() {
		return new TokenRefreshRetryStrategy();
	}

	@NotNull
	@Override
	public TaskResult doExecute() {
		// Wall-clock start, used to compute the duration in milliseconds for both outcomes.
		long start = System.currentTimeMillis();

		YunException exception = null;
		try {
            LogCore.Companion.i(
                    "RefreshTokenAsyncTask doExecute" + mProcessName
            );
            // Failure surfaces as an exception from here. Every line after it depends on the
            // refresh having completed.
            LoginSignSdkApi.Companion.refreshToken();
			mDurationParamsMap.put("result", "success");
			mDurationParamsMap.put("duration", String.valueOf(System.currentTimeMillis() - start));
			mDurationParamsMap.put("net_type", LoginCoreConfig.Companion.getNetworkType());
			StatAgentCore.Companion.eventApiResult("login_core_api_result", mDurationParamsMap);
			
			// The ksosid is read from the session handler's refresh-token bean only after
			// refreshToken returns, so it reflects the refreshed session.
			String ksosid = ManagerSessionAndUserHandler.Companion.getInstance().getRefreshTokenBean().getKsosid();
			mParamsMap.put("result", "success");
            LogCore.Companion.i(
                    "RefreshTokenAsyncTask success" + mProcessName
            );
            // Success carries the ksosid and a null exception.
            return new RefreshTokenTaskResult(new RefreshTokenTaskResultData(ksosid), null);
		} catch (Exception e) {
            LogCore.Companion.e("refreshToken: " + this.mProcessName, e);
            mParamsMap.put("result", "fail");
            // Only a YunException is kept for the result; any other exception leaves exception
            // null. err_result uses getResult when it is non-null, otherwise the message. The "" +
            // concatenation turns a null message into the text "null".
            if(e instanceof YunException ){
                exception = (YunException) e;
                if (exception.getResult() != null) {
                    mParamsMap.put("err_result", ""+exception.getResult());
                } else {
                    mParamsMap.put("err_result", ""+exception.getMessage());
                }

            }else {
                mParamsMap.put("err_result", ""+e.getMessage());
            }

            mDurationParamsMap.put("result", "fail");
            mDurationParamsMap.put("duration", String.valueOf(System.currentTimeMillis() - start));
            mDurationParamsMap.put("net_type", LoginCoreConfig.Companion.getNetworkType());
            StatAgentCore.Companion.eventApiResult("login_core_api_result", mDurationParamsMap);
            // Extra context such as the cookie info, the api alias and the action is attached only
            // to the failure event.
            mParamsMap.put("cookies_model",
                    ManagerSessionAndUserHandler.Companion.getInstance().getAuthCookieForStat());
            mParamsMap.put("api_alias", "refreshToken");
            mParamsMap.put("action", "refresh");
            StatAgentCore.Companion.eventApiResult("login_core_api", mParamsMap);


            // Failure carries null data, plus the YunException or null for other exception types.
            return new RefreshTokenTaskResult((RefreshTokenTaskResultData) null, exception);
        }


	}

	@Nullable
	@Override
	public CloudTaskHolder getTaskName() {
		return this.taskName;
	}

	public final String getUserid() {
		return this.userid;
	}

	@NotNull
	public final String getMProcessName() {
		return this.mProcessName;
	}

	public final String getTAG() {
		return this.TAG;
	}

	/**
	 * Each instance starts with empty stat maps and a task name built from TASK_NAME.
	 */
	public RefreshTokenAsyncTask(@NotNull String userid, @NotNull String mProcessName) {
		super();
		final HashMap<String, String> mParamsMap;
		final HashMap<String, String> mDurationParamsMap;

		this.TAG = "RefreshTokenAsyncTask";
		mParamsMap = new HashMap<String,String>();
		this.mParamsMap = mParamsMap;
		mDurationParamsMap = new HashMap<String,String>();
		this.mDurationParamsMap = mDurationParamsMap;
		this.taskName = new NamedTaskHolder(TASK_NAME);
		this.userid = userid;
		this.mProcessName = mProcessName;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
