package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.h_2;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.TokenBean;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import json.JsonHelper;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LogUploader implements Runnable
{
	private String pendingContent;
	private static String logDir;
	private static boolean logDirReady = false;
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static volatile LogUploader instance;

	private LogUploader()
	{
		initLogDir();
	}

	public static LogUploader getInstance()
	{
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
				return;
			}
		}
		logDirReady = true;
	}

	private void uploadLogFile(File file)
	{
		okhttp3.t_2.b_2 builder = new okhttp3.t_2.b_2();
		String body = OkHttpHelp.getEncodedData("");
		TokenBean tokenBean = AppConfig.getToken();
		if (ValueUtils.isNull(tokenBean) || TextUtils.isEmpty(tokenBean.getTokenType()) || TextUtils.isEmpty(tokenBean.getAccessToken()))
		{
			return;
		}
		String token = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();

		okhttp3.s_2 requestBody = new okhttp3.s_2.a_2()
			.e(okhttp3.s_2.j)
			.b("file", file.getName(), okhttp3.v_2.c(okhttp3.r_2.c("text/*"), file))
			.a("data", body).d();

		Request request = new Request.a_2()
			.c("Authorization", token)
			.c("vapi", "1")
			.f(requestBody).a();

		builder.c().q(request).a(new okhttp3.d_2()
		{
			@Override
			public void a(Call call, Response response) throws IOException
			{
				String result = response.a().string();
				if (TextUtils.isEmpty(result))
				{
					return;
				}
				try
				{
					String content = JsonHelper.parseObject(result).getString("data");
					String realContent = DesCipherUtil.decrypt(content, CodeUtils.normalizeCode("YOUR_LOG_CIPHER_KEY"));
					BaseBean data = (BaseBean) JsonHelper.fromJson(realContent, BaseBean.class);
					if (ValueUtils.isNotNull(data) && data.getError() == 0)
					{
						// upload accepted, nothing more to do
					}
				} catch (Exception e)
				{
				}
			}

			@Override
			public void b(Call call, IOException e)
			{
			}
		});
	}

	private void writeLog()
	{
		String timeStamp = com.blankj.utilcode.util.v_2.a(new Date(), "yyyy-MM-dd_HH:mm:ss");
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
			.append(ChannelUtils.getChannelName()).append("-").append(com.blankj.utilcode.util.d_2.c()).append("-")
			.append(com.blankj.utilcode.util.d_2.a()).append("-").append(g_2.c())
			.append("-").append(g_2.d()).append("-").append(g_2.b())
			.append("-").append(g_2.a()).append("-").append(com.blankj.utilcode.util.v_2.a(new Date(), "yyyy-MM-dd HH:mm:ss"))
			.append("\n");
		String logCnt = prefixLog.toString();
		pendingContent = logCnt + pendingContent;
		if (h_2.a(file, pendingContent))
		{
			uploadLogFile(file);
		}
	}

	public void enqueueLog(String content)
	{
		if (!logDirReady || AppConfig.getConfig().getPostLog() != 1)
		{
			return;
		}
		pendingContent = content;
		executor.submit(this);
	}

	@Override
	public void run()
	{
		if (!TextUtils.isEmpty(pendingContent))
		{
			writeLog();
		}
	}
}
