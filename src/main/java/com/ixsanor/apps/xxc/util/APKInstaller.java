/*
 * Downloads an APK from a URL into the app's private files directory and shows a horizontal
 * progress dialog while it does. It then checks that the package's signatures match this app's and
 * hands the file to the system installer. A worker thread streams the file and reports to the
 * handler with codes 0 (start), 1 (progress), 2 (verified and done) and -1 (failure). The handler
 * then updates the dialog, starts installation or opens the retry dialog. The byte counters are
 * written by the worker and read by the handler, and a retry reuses the same dialog and counters.
 */
package com.ixsanor.apps.xxc.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ixsanor.apps.xxc.GlobalFunctions;
import com.ixsanor.apps.xxc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class APKInstaller {
	private ProgressDialog progressDialog;
	Context context = null;
	private String cachePath = "";
	private String apkURL = "";
	private int bytesLoaded = 0;
	private int bytesTotal = 0;
	
	/**
	 * Bound to the thread that constructed the installer, so all dialog work happens there rather
	 * than on the download thread; any code other than 0, 1 or 2 opens the retry dialog.
	 */
	private final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0 :
				progressDialog.setMax(100);
				break;
			case 1 :
				// 长度未知或过小时不更新进度
				if (bytesTotal >= 100) {
					// The percentage divides by hundredths of the total: with bytesTotal 5000 the
					// divisor is 50, so 1000 loaded bytes show 20.
					int percent = bytesLoaded / (bytesTotal / 100);
					progressDialog.setProgress(percent);
				}
				break;
			case 2 :
				progressDialog.cancel();
				progressDialog = null;
				// Code 2 is only sent after the signature check passes, so installation is never
				// started for a file that failed verification.
				installApk();
				break;
			default :
				showRetryDialog();
				break;
			}//end of switch
			super.handleMessage(msg);
		}//end of handleMessage
	};//end of handle
	
	public APKInstaller(Context context) {
		super();
		this.context = context;
		// 存放在应用自己的目录，其他应用无法替换
		String cacheDir = context.getFilesDir().getAbsolutePath();
		GlobalFunctions.createDir(cacheDir);
		cachePath = cacheDir + "/zoo.apk";
		
		// 删除已存在的安装包
		File temp = new File(cachePath);
		// A leftover package from an earlier run is removed, so an old file can never be verified
		// and installed in place of the new download.
		if(temp.exists()) {
			temp.delete();
		}
	}//end of APK
	
	public void start(String apkURL) {
		this.apkURL = apkURL;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 设置title
		progressDialog.setTitle("版本升级");
		progressDialog.setMessage("正在下载中，请稍候");
		progressDialog.setProgress(0);
		progressDialog.setCancelable(false);
		// The dialog cannot be cancelled, so the user stays in it until the download ends in
		// installation or the retry dialog.
		progressDialog.show();
		downloadApk();
	}
	
	/**
	 *下载apk
	 */
	private void downloadApk(){
		new Thread(){
			public void run(){
				URL url = null;
				HttpURLConnection conn = null;
			    InputStream inputS = null;
			    OutputStream outputS = null;
			    
				try{
					url = new URL(apkURL);
					conn = (HttpURLConnection)url.openConnection();
					
					inputS = conn.getInputStream();
					bytesTotal = conn.getContentLength();
					
					File file = new File(cachePath) ;
					// FileOutputStream truncates the file, so a retry overwrites whatever a failed
					// attempt left behind.
					outputS = new FileOutputStream(file);
					
					byte[] buffer = new byte[1024];
					int len = 0;
					sendMsg(0);
					while((len = inputS.read(buffer)) > 0){
						 outputS.write(buffer, 0, len) ;
						 bytesLoaded += len;
						 sendMsg(1);
					}//end of while
					
					inputS.close();
					outputS.close();
					// 供系统安装器读取，他人仍不可写
					file.setReadable(true, false);
					// Verification runs only after both streams are closed, so the package manager
					// parses the complete file; a mismatch throws and takes the same catch path as
					// a network error.
					if (!isSignedAsThisApp()) {
						throw new SecurityException("安装包签名与本应用不符");
					}//end of if
   				    sendMsg(2);
				}
				catch(Exception e){
					e.printStackTrace();
			    	try{
			    		if(outputS != null){
			    			outputS.close();
			    		}//end of if
			    		
			    		if(inputS != null){
			    			inputS.close();
			    		}//end of if
			    	}
			    	catch(Exception ex){
			    		ex.printStackTrace();
			    	}//end of try-catch
			    	
			    	if(conn != null)
			    		conn.disconnect();
			    	
					// Every failure, a signature mismatch included, ends with code -1 and
					// therefore the retry dialog.
					sendMsg(-1);
				}//end of try-catch
			}//end of run
		}.start();
	}//end of downloadApk
	
	// 发一条空消息
	private void sendMsg(int flag){
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}//end of sendMsg
	
	/**
	 * 下载的安装包须与本应用同一签名
	 */
	private boolean isSignedAsThisApp() throws Exception {
		PackageManager pm = context.getPackageManager();
		PackageInfo apk = pm.getPackageArchiveInfo(cachePath, PackageManager.GET_SIGNATURES);
		Signature[] own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
		// Arrays.equals compares element by element in order, so the download must carry exactly
		// this app's signatures; a file the package manager cannot parse gives null and returns
		// false.
		return apk != null && apk.signatures != null && Arrays.equals(apk.signatures, own);
	}//end of isSignedAsThisApp
	
	/**
	 * 安装apk
	 */
	private void installApk(){
   	   File temp = new File(cachePath);
	   Intent intent = new Intent();
	   
	   // 执行动作
	   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	   intent.setAction(Intent.ACTION_VIEW);
	   
	   // 执行的数据类型
	   intent.setDataAndType(Uri.fromFile(temp), "application/vnd.android.package-archive");
	   context.startActivity(intent);
	}//end of install
	
	/**
	 * 重试对话框
	 */
	private void showRetryDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("提 示");
		dialog.setMessage("网络不给力，请点击  重试  按钮再次加载！");
		dialog.setIcon(R.drawable.icon);
		dialog.setCancelable(false);
		
		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch(which)
				{
				case DialogInterface.BUTTON_NEGATIVE :
					// Choosing exit ends the whole process, not just the dialog.
					System.exit(0);
					break;
				case DialogInterface.BUTTON_POSITIVE :
					// Both counters are reset so the new attempt's percentage starts from zero;
					// bytesTotal is set again from the new connection.
					bytesLoaded = 0;
					bytesTotal = 0 ;
					progressDialog.setProgress(0);
					downloadApk();
					break;
				default :
					break;
				}//end of switch
			}//end of onClick
		};//end of clicklistener
		
		dialog.setNegativeButton("退 出",clickListener);
		dialog.setPositiveButton("重 试",clickListener);
		dialog.create().show();
	}//end of showRetryDialog
}//end of class APKInstaller
