/*
 * Connects a Cocos2d-x game activity to Android features that the game calls through static
 * methods: dialing, opening a web page, sharing, picking an image or a date and time, and placing
 * charge or payment orders. Every static entry point works through the static activity reference
 * set in onCreate, so onCreate must run first. Image choice goes selectImage, permission result,
 * startChoseImg, onActivityResult, uploadImages, upload observer, upHand, callbackImageName. Date
 * choice goes selectTime, selectDateHand, selectTimeHand, callbackChoseTime. Orders are saved on
 * the server first, then paid on a new thread, and the outcome is sent back through
 * callbackPayResult.
 */
package com.evvezo.goldenCity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.evvezo.goldenCity.controller.HttpController;
import com.evvezo.goldenCity.controller.TradeController;
import com.evvezo.goldenCity.httpservice.httpmodel.ModelInfoImg;
import com.evvezo.goldenCity.httpservice.httpmodel.TradeResultParam;
import com.evvezo.goldenCity.httpservice.httpmodel.UploadImgResult;
import com.evvezo.goldenCity.model.ChargeParam;
import com.evvezo.goldenCity.model.PayParam;
import com.evvezo.goldenCity.model.UserPayParam;
import com.evvezo.goldenCity.pay.ali.PayRunnable;
import com.evvezo.goldenCity.umeng.MyUMShareListener;
import com.evvezo.goldenCity.utils.DataUtils;
import com.evvezo.goldenCity.utils.ImageCompressUtil;
import com.evvezo.goldenCity.utils.PayResultUtils;
import com.evvezo.goldenCity.utils.PhotoUtils;
import com.evvezo.goldenCity.utils.ShareUtils;
import com.evvezo.goldenCity.utils.StringUtils;
import com.evvezo.goldenCity.view.WebWindowActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Paths returned by the image selector; uploadImages removes the first entry before uploading
	 * it, and a failed upload clears the rest.
	 */
	private ArrayList<String> mSelectPath;
	private static final int REQUEST_CHOSE_TIME = 1;
	private static final int REQUEST_IMAGE = 2;
	/**
	 * Also 1, like REQUEST_CHOSE_TIME, but it is a permission request code, so the two never meet
	 * in onActivityResult.
	 */
	public static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE =1;
	/**
	 * Set in onCreate and used by every static method to start activities, show toasts and build
	 * pickers.
	 */
	private static AppActivity context;
	/**
	 * Replaced by a new one-element list on each successful upload; upHand reads only element 0.
	 */
	public static List<ModelInfoImg> imgList;
	/**
	 * Stored by share before the share starts; nothing in this class reads it back.
	 */
	public static int user_id;
	
	/**
	 * A Handler built with no Looper binds to the looper of the thread that initializes the class.
	 * It must be sent only after imgList has been filled, or get(0) fails.
	 */
	public static Handler upHand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			callbackImageName(imgList.get(0).getFileName(),imgList.get(0).getPath());
		}
	};
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("GoldCity", "App is Running");
        // Assigned before startPushServer so the static entry points have an activity to work
        // with.
        context = this;
        startPushServer();
        
    }
    
    public void startPushServer() {
		// This local shadows the static field; the application context is used both to register
		// for push and to start the push service.
		Context context = getApplicationContext();
		XGPushManager.registerPush(context);
		Intent service = new Intent(context, XGPushService.class);
		context.startService(service);
		System.out.println("----------------------------------------推送服务启动");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (requestCode==REQUEST_IMAGE) {
		    if (resultCode == RESULT_OK) {//获取图片路径
		        // With max_select_count set to 1 the list holds at most one path, and only the
		        // first is uploaded.
		        mSelectPath = data.getStringArrayListExtra("select_result");
		        for (String p:mSelectPath) {
		    		Log.e("UploadImage", "Paths is :" + p);
		    	}
		        uploadImages(mSelectPath.get(0));
		    }
	    } else if (requestCode == REQUEST_CHOSE_TIME) {
	    	if (resultCode == RESULT_OK) {
	    		String chose_time = data.getStringExtra("chose_time");
	    		Log.e("GoldCity", "chose time is " + chose_time);
	    		callbackChoseTime(chose_time);
	    	}
	    }
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes later getIntent calls return the newest intent instead of the one that first
		// launched the activity.
		setIntent(intent);
	}
	
	public static void callNum(String phone) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Uri uri = Uri.parse("tel:"+phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
	}
	
	public static void openWebView(String url) {
		Intent intent = new Intent(context, WebWindowActivity.class);
		intent.putExtra("web_url", url);
		context.startActivity(intent);
	}
	
	public static void setChargeParam(int user_id, float charge_count, int charge_type, 
			int receipt, String name, String phone, String address, String subject, String body) {
		// Copies each argument into a ChargeParam; saveCharge then creates the order and starts
		// payment.
		ChargeParam param = new ChargeParam();
		param.setAddress(address);
		param.setCharge_count(charge_count);
		param.setCharge_type(charge_type);
		param.setReceipt(receipt);
		param.setName(name);
		param.setUser_id(user_id);
		param.setPhone(phone);
		param.setSubject(subject);
		param.setBody(body);
		saveCharge(param);
	}
	
	public static void setUserPayParam(int user_id, int mid, int pay_type, float fee_price,
			float use_gold, String subject, String body) {
		UserPayParam param = new UserPayParam();
		param.setUser_id(user_id);
		param.setMid(mid);
		// The pay_type argument is stored in the fee_type field.
		param.setFee_type(pay_type);
		param.setFee_price(fee_price);
		param.setUse_gold(use_gold);
		param.setSubject(subject);
		param.setBody(body);
		saveUserPay(param);
	}
	
	public static void share(int user_id, int type, String content, String share_url) {
		AppActivity.user_id = user_id;
		ShareUtils.share(context, type, content, share_url, new MyUMShareListener(context));
	}
	
	public static void  selectImage(){
		System.out.println("++++++++++++++++++choseImage++++++++++++++++++++++");
        //这个权限用于控制读取写入
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        	ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
        	startChoseImg();
        }
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // The picker opens whatever the request code or grant results are.
	    startChoseImg();
	}
	
	public static void startChoseImg() {
		try {
			Intent intent = new Intent(context, MultiImageSelectorActivity.class);
	        // 是否显示拍摄图片
	        intent.putExtra("show_camera", true);
	        // 最大可选择图片数量
	        intent.putExtra("max_select_count", 1);
	        // 选择模式
	        intent.putExtra("select_count_mode", 1);
	        // REQUEST_IMAGE routes the selection back to onActivityResult; any exception here is
	        // only logged.
	        context.startActivityForResult(intent, REQUEST_IMAGE);
		} catch (Exception e) {
			Log.e("GoldCity", "" + e.getMessage());
		}
    }
	
	/**
	 * Built in two steps: the date handler assigns it, then the time handler appends to it.
	 * Example: year 2016, month 05, day 03, then 14 and 30 gives "2016-05-03 14:30:00".
	 */
	static String checkTime = "";
	public static Handler selectDateHand = new Handler() {
		public void handleMessage(Message msg) {
			// Each message builds a new picker, and each date pick posts to selectTimeHand so the
			// time picker opens next.
			DatePicker picker = new DatePicker(context, 0);
			picker.setRange(2016, 2016);
			picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
	            @Override
	            public void onDatePicked(String year, String month, String day) {
	            	checkTime = year + "-" + month + "-" + day;
	            	selectTimeHand.sendMessage(new Message());
	            }
	        });
			picker.show();
		}
	};
	
	public static void selectTime() {
		Log.e("GoldCity", "开始选择时间");
		// The date picker is built and shown on selectDateHand's thread, not on the caller's
		// thread.
		selectDateHand.sendMessage(new Message());
	}
	
	public static Handler selectTimeHand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			TimePicker timePicker = new TimePicker(context, 0);
	        timePicker.setTopLineVisible(false);
	        timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
	            @Override
	            public void onTimePicked(String hour, String minute) {
	            	// Seconds are always ":00", because the time picker offers only hours and
	            	// minutes.
	            	checkTime += " " + hour + ":" + minute + ":00";
	            	Log.e("GoldCity", "checkTime is " + checkTime);
	            	callbackChoseTime(checkTime);
	            }
	        });
	        timePicker.show();
		}
	};

	
	public void uploadImages(String chosePath) {
		// The path is removed before the checks below, so mSelectPath shrinks even when the file
		// is rejected.
		mSelectPath.remove(0);
		Log.e("GoldCity", "chose image is " + chosePath);
		File tempFile = new File(chosePath);
        // Rejects an empty path or a file whose size reads as zero; those cases only show the
        // toast at the end.
        if (!chosePath.equals(null) && !chosePath.equals("") 
        		&& tempFile != null && DataUtils.getFileSizes(tempFile) != 0) {
        	try {
            	//压缩，转换
            	if (DataUtils.getFileSizes(tempFile) > ImageCompressUtil.UPLOADIMG_MAX_SIZE) {
            		Uri uri = Uri.fromFile(tempFile);
            		tempFile = PhotoUtils.scal(uri);
            	}
				Map<String, File> upFiles = new HashMap<String, File>();
				// The image is sent under the form field name "file".
				upFiles.put("file", tempFile);
				HttpController.uploadImgs(upFiles, new Observer() {
					@Override
					public void update(Observable observable, Object data) {
						UploadImgResult r = (UploadImgResult)data;
						// A null result or false status returns nothing to the native side.
						if (r != null && r.isStatus()) {
							ModelInfoImg addImg = r.getData();
							addImg.setIsTemp(true);
							// Each upload discards the previous list, so only the latest image is
							// reported.
							imgList = new ArrayList<ModelInfoImg>();
							imgList.add(addImg);
							Log.e("Tag","Path is " + addImg.getPath());
				        	upHand.sendMessage(new Message());
				        }
					}
				});
        	} catch (Exception e) {
        		Log.e("GoldCity", "" + e.getMessage());
        		// Any exception during compression or upload setup is reported as an over-large
        		// image and drops the remaining paths.
        		Toast.makeText(context, "选择的图片太大，请重新选择", Toast.LENGTH_SHORT).show();
        		mSelectPath.clear();
        	}
        } else {
        	Toast.makeText(context, "请选择正确的图片", Toast.LENGTH_SHORT).show();
        }
		
	}
	
	/**
	 * Shows msg.obj as a toast, then passes msg.what to the native side as the pay result.
	 */
	public static Handler toastHand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			System.out.println(String.valueOf(msg.obj));
			Toast.makeText(context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			Log.e("GoldCity", "msg.what is " + msg.what);
			callbackPayResult(msg.what);
		}
	};
	
	public static void saveCharge(final ChargeParam param) {
		TradeController.saveChargeOrder(param,new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				 TradeResultParam result = (TradeResultParam)data;
				 // A non-blank data value is the trade number needed for payment. When it is
				 // blank, status alone picks the code, so status true with blank data still
				 // reports PAY_SUCCESS.
				 if (!StringUtils.isBlank(result.getData())) {
	    			PayParam payParam = new PayParam();
	    			payParam.setBody(param.getBody());
	    			payParam.setOutTradeNo(result.getData());
	    			payParam.setSubject(param.getSubject());
	    			// The float amount becomes text through String.valueOf; for example 12.5f
	    			// becomes "12.5".
	    			payParam.setTotal_fee(String.valueOf(param.getCharge_count()));
	    			payParam.setNotify_url("http://203.0.113.10/goldCity/services/charge_return_url_post");
	    			PayRunnable runnable = new PayRunnable(context, payParam, new Observer() {
	    				@Override
	    				public void update(Observable observable, Object data) {
	    					System.out.println("是否支付成功" + data);
	    					// The payment observer expects a Boolean; true maps to PAY_SUCCESS and
	    					// false to PAY_FAIL.
	    					if ((Boolean)data) {
	    						callbackPayResult(PayResultUtils.PAY_SUCCESS);
	    					} else {
	    						callbackPayResult(PayResultUtils.PAY_FAIL);
	    					}
	    				}
	    			});
	    			// Payment runs on its own thread so the observer callback does not block while
	    			// it waits for the payment result.
	    			Thread payThread = new Thread(runnable);
	    			payThread.start();
	    		} else {
	    			Message msg = new Message();
	    			msg.obj = result.getMessage();
	    			msg.what = result.isStatus() ? PayResultUtils.PAY_SUCCESS : PayResultUtils.PAY_FAIL;
	    			toastHand.sendMessage(msg);
	    		}
	        }
	    });
	}
	
	public static void saveUserPay(final UserPayParam param) {
		TradeController.saveUserPayOrder(param,new Observer() {
	        @Override
	        public void update(Observable observable, Object data) {
	        	TradeResultParam result = (TradeResultParam)data;
	        	Log.e("Result", result.isStatus()+"|"+result.getMessage());
	        	// Unlike saveCharge, payment starts only when status is true as well as the trade
	        	// number being non-blank.
	        	if (result.isStatus() && !StringUtils.isBlank(result.getData()) ) {
	    			PayParam payParam = new PayParam();
	    			payParam.setBody(param.getBody());
	    			payParam.setOutTradeNo(result.getData());
	    			payParam.setSubject(param.getSubject());
	    			// The amount charged is fee_price; use_gold is sent only with the order.
	    			payParam.setTotal_fee(String.valueOf(param.getFee_price()));
	    			payParam.setNotify_url("http://203.0.113.10/goldCity/services/pay_return_url_post");
	    			PayRunnable runnable = new PayRunnable(context, payParam, new Observer() {
	    				@Override
	    				public void update(Observable observable, Object data) {
	    					System.out.println("是否支付成功" + data);
	    					if ((Boolean)data) {
	    						callbackPayResult(PayResultUtils.PAY_SUCCESS);
	    					} else {
	    						callbackPayResult(PayResultUtils.PAY_FAIL);
	    					}
	    				}
	    			});
	    			Thread payThread = new Thread(runnable);
	    			payThread.start();
	    		} else {
	    			Message msg = new Message();
	    			msg.obj = result.getMessage();
	    			msg.what = result.isStatus() ? PayResultUtils.PAY_SUCCESS : PayResultUtils.PAY_FAIL;
	    			toastHand.sendMessage(msg);
	    		}
	        }
		});
	}
	/**
	 * These four natives are how results return to the game; they are implemented on the native
	 * side.
	 */
	public native static void callbackChoseTime(String chosenTime);
	public native static void callbackImageName(String fileName,String path);
	public native static void callbackPayResult(int resultCode);
	public native static void callbackShareResult(int resultCode);
}
