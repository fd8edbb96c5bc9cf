/*
 * Writes a log string, with a header of app and device details, to a timestamped file under the
 * app's logcat directory, then uploads that file as multipart form data to the error-log endpoint.
 * enqueueLog is the entry point: it drops input unless the directory exists and the remote config
 * sets postLog to 1. Otherwise it hands the content to a single background thread, which stores it
 * in pendingContent and calls run to write and upload. The singleton's constructor creates the
 * directory, so logging stays off until getInstance has run.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.base.net.UrlHelper;
import com.wl.engine.powerful.camerax.bean.TokenBean;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import json.JsonParser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogUploader implements Runnable
{
	private String pendingContent;
	private static String logDir;
	private static boolean logDirReady = false;
	/**
	 * With a single worker thread, queued logs are written one at a time in submission order, and
	 * their uploads start in that order.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static volatile LogUploader instance;

	private LogUploader()
	{
		initLogDir();
	}

	public static LogUploader getInstance()
	{
		// Double-checked locking. The volatile field lets other threads see a fully built
		// instance.
		if (instance == null)
		{
			synchronized (LogUploader.class)
			{
				if (instance == null)
				{
					instance = new LogUploader();
				}
			}
		}
		return instance;
	}

	private void initLogDir()
	{
		logDir = AgreementLinks.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "logcat";
		File dir = new File(logDir);
		if (!dir.exists())
		{
			if (!dir.mkdirs())
			{
				// If mkdirs fails, logDirReady stays false and enqueueLog drops every later log.
				return;
			}
		}
		logDirReady = true;
	}

	private void uploadLogFile(File file)
	{
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		String body = OkHttpHelp.getEncodedData("");
		TokenBean tokenBean = AppConfig.getToken();
		// Without both a token type and an access token no request is sent, and the written file
		// stays on disk.
		if (ValueUtils.isNull(tokenBean) || TextUtils.isEmpty(tokenBean.getTokenType()) || TextUtils.isEmpty(tokenBean.getAccessToken()))
		{
			return;
		}
		String token = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();

		MultipartBody requestBody = new MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("text/*"), file))
			.addFormDataPart("data", body).build();

		Request request = new Request.Builder()
			.url(UrlHelper.ERR_LOG)
			.addHeader("Authorization", token)
			.addHeader("vapi", "1")
			.post(requestBody).build();

		// enqueue returns at once and the callback runs on an OkHttp thread, not on the log
		// executor.
		builder.build().newCall(request).enqueue(new Callback()
		{
			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				String result = response.body().string();
				if (TextUtils.isEmpty(result))
				{
					return;
				}
				try
				{
					// The reply's "data" field is decrypted and then parsed as a BaseBean. Any
					// failure in these steps is caught here.
					String content = JsonParser.parseJson(result).getString("data");
					String realContent = DesCipherUtil.decrypt(content, CodeUtils.normalizeCode("YOUR_LOG_CIPHER_KEY"));
					BaseBean data = (BaseBean) JsonParser.fromJson(realContent, BaseBean.class);
					if (ValueUtils.isNotNull(data) && data.getError() == 0)
					{
						// upload accepted, nothing more to do
					}
				} catch (Exception e)
				{
				}
			}

			@Override
			public void onFailure(Call call, IOException e)
			{
			}
		});
	}

	private void writeLog()
	{
		// File names are precise only to the second, so two logs written in the same second use
		// the same file name.
		String timeStamp = TimeUtils.date2String(new Date(), "yyyy-MM-dd_HH:mm:ss");
		String fileName = timeStamp + ".log";
		File file = new File(logDir, fileName);
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		StringBuilder sb = new StringBuilder();
		StringBuilder prefixLog = sb.append(AgreementLinks.getWebTitle()).append("-")
			.append(ChannelUtils.getChannelName()).append("-").append(AppUtils.getAppVersionName()).append("-")
			.append(AppUtils.getAppVersionCode()).append("-").append(DeviceUtils.getManufacturer())
			.append("-").append(DeviceUtils.getModel()).append("-").append(DeviceUtils.getSDKVersionName())
			.append("-").append(DeviceUtils.getSDKVersionCode()).append("-").append(TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"))
			.append("\n");
		String logCnt = prefixLog.toString();
		// The header fields are joined by "-" and end with a newline, then the content follows.
		pendingContent = logCnt + pendingContent;
		// An upload is attempted only after the write succeeds.
		if (FileIOUtils.writeFileFromString(file, pendingContent))
		{
			uploadLogFile(file);
		}
	}

	public void enqueueLog(String content)
	{
		// These checks run on the caller's thread before anything is queued.
		if (!logDirReady || AppConfig.getConfig().getPostLog() != 1)
		{
			return;
		}
		executor.submit(new Runnable()
		{
			@Override
			public void run()
			{
				// The content is stored on the worker thread just before run, so each task writes
				// the content it was given.
				pendingContent = content;
				LogUploader.this.run();
			}
		});
	}

	@Override
	public void run()
	{
		// A null or empty string writes nothing and uploads nothing.
		if (!TextUtils.isEmpty(pendingContent))
		{
			writeLog();
		}
	}
}
