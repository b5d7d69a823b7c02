/*
 * Connects the Baidu game SDK to the partner command layer. onActivityCreate configures and
 * initialises the SDK, registers listeners for account switches and invalid sessions, and creates
 * the analytics and ad-page objects that the later lifecycle hooks use, so it must run before
 * resume, pause or stop. login, charge and setFloatView are reached through the base class's
 * reflective handleCommand. They hand their SDK work to Platform.invoke and return "true" at once.
 * The real outcome reaches the native side later as EVENT_* codes through ScryerJNI, with the uid
 * and access token stored as PARAM_UID and PARAM_SESSIONID before EVENT_LOGIN_OK.
 */
package com.tordetix.scryer.baidu;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.tordetix.scryer.Platform;
import com.tordetix.scryer.ScryerJNI;
import com.tordetix.scryer.ScryerWindowManager;
import com.tordetix.scryer.partner.PartnerInterface;

/**
 * 百度接口
 */
public class BaiduInterface extends PartnerInterface {

	// 百度游戏数据分析入口类
	private ActivityAnalytics mActivityAnalytics;
	// 页广告类
	private ActivityAdPage mActivityAdPage;
	// 百度游戏AppID
	private int appID;
	// 百度游戏AppKey
	private String appKey;
	// 百度游戏横竖屏配置
	private boolean landscape;

	private int logoID;

	public BaiduInterface(int appID, String appKey, int logoId, boolean landscape) {
		this.appID = appID;
		this.appKey = appKey;
		this.landscape = landscape;
		this.logoID = logoId;
	}

	/**
	 * Like the other String methods with no parameters, this is reachable as a "partner:" command.
	 * The capability answers are the strings "true" or "false" because handleCommand only accepts
	 * String return types.
	 */
	public String type() {
		return "BAIDU3";
	}

	public String supportLogin() {
		return "true";
	}

	public String supportCharge() {
		return "false";
	}

	public String supportUsercenter() {
		return "false";
	}

	public String requireSwitchAccount() {
		return "false";
	}

	public String requireLogout() {
		return "true";
	}

	public String requireRoleInfo() {
		return "false";
	}

	@Override
	public void onActivityCreate() {
		// The flag is raised before init so the init callback can tell that the logo is still
		// showing.
		Platform.showingPartnerLogo = true;
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(appID);
		mBDGameSDKSetting.setAppKey(appKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting
				.setOrientation(landscape ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT);
		// SDK初始化
		BDGameSDK.init(Platform.mainActivity, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// 初始化结果回调
				switch (resultCode) {
				case 0:
					// 初始化成功
					break;
				default:
					// 初始化失败
					break;
				}

				// Both success and failure fall through to here, so the window manager is
				// activated whatever the init result; clearing the flag first means a second
				// callback does not activate it again.
				if (Platform.showingPartnerLogo) {
					Platform.showingPartnerLogo = false;
					ScryerWindowManager.active();
				}
			}

		});

		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {

				// Code 0 sends LOGOUT before the new uid, token and LOGIN_OK, so the old session
				// ends on the native side before the new one starts. Code -20 sends nothing. Every
				// other code, including -21, sends only LOGOUT.
				switch (resultCode) {
				case -21:
					ScryerJNI.sendEvent(EVENT_LOGOUT, null);
					break;
				case -20:
					break;
				case 0:
					ScryerJNI.sendEvent(EVENT_LOGOUT, null);
					String uid = BDGameSDK.getLoginUid();
					String accessToken = BDGameSDK.getLoginAccessToken();
					ScryerJNI.setSystemProperty(PARAM_UID, uid);
					ScryerJNI.setSystemProperty(PARAM_SESSIONID, accessToken);
					ScryerJNI.sendEvent(EVENT_LOGIN_OK, null);
					break;
				default:
					ScryerJNI.sendEvent(EVENT_LOGOUT, null);
					break;
				}

			}
		});

		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Only result code 0 is turned into a LOGOUT event; other codes are ignored.
				switch (resultCode) {
				case 0:
					ScryerJNI.sendEvent(EVENT_LOGOUT, null);
					break;
				default:
					break;
				}
			}
		});

		// These two objects are used by onActivityResume, onActivityPause and onActivityStop,
		// which need them to be set here first.
		mActivityAnalytics = new ActivityAnalytics(Platform.mainActivity);

		mActivityAdPage = new ActivityAdPage(Platform.mainActivity, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
			}
		});
	}

	@Override
	public void onActivityDestroy() {
		BDGameSDK.destroy();
	}

	@Override
	public void onActivityResume() {
		mActivityAnalytics.onResume();
		mActivityAdPage.onResume();
	}

	@Override
	public void onActivityPause() {
		mActivityAnalytics.onPause();
	}

	@Override
	public void onActivityStop() {
		mActivityAdPage.onStop();
	}

	public String login() {
		// The return value only says the request was queued; the login result arrives later as
		// LOGIN_OK, LOGIN_CANCELED or LOGIN_FAILED.
		Platform.invoke(new Runnable() {
			@Override
			public void run() {

				try {
					BDGameSDK.login(new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode, String resultDesc, Void extraData) {
							switch (resultCode) {
							case 0:
								String uid = BDGameSDK.getLoginUid();
								String accessToken = BDGameSDK.getLoginAccessToken();
								// The properties are set before the event so listeners reacting to
								// LOGIN_OK can already read the uid and token.
								ScryerJNI.setSystemProperty(PARAM_UID, uid);
								ScryerJNI.setSystemProperty(PARAM_SESSIONID, accessToken);
								ScryerJNI.sendEvent(EVENT_LOGIN_OK, null);
								break;
							case -20:
								ScryerJNI.sendEvent(EVENT_LOGIN_CANCELED, null);
								break;
							default:
								ScryerJNI.sendEvent(EVENT_LOGIN_FAILED, null);
								break;
							}
						}
					});
				} catch (Exception e) {
					// If BDGameSDK.login itself throws, the exception is only printed and no login
					// event is sent.
					e.printStackTrace();
				}
			}
		});

		return "true";
	}

	public String logout() {
		// Unlike login, this runs on the calling thread and sends no event of its own.
		BDGameSDK.logout();
		return "true";
	}

	public String charge(final String orderId, final String money, final String moneyName) {
		Platform.invoke(new Runnable() {
			@Override
			public void run() {
				PayOrderInfo payOrderInfo = new PayOrderInfo();
				payOrderInfo.setCooperatorOrderSerial(orderId);
				// money is used as a whole number of cents. For example, money "600" with
				// moneyName "X" gives product name "60X" and a total of 600 cents at ratio 1.
				// Parsing happens inside the runnable, after charge has already returned "true".
				int moneyVal = Integer.parseInt(money);
				String title = (moneyVal / 10) + moneyName;
				payOrderInfo.setProductName(title);
				payOrderInfo.setTotalPriceCent(moneyVal);
				payOrderInfo.setRatio(1);
				payOrderInfo.setExtInfo("");

				BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {

					@Override
					public void onResponse(int resultCode, String resultDesc,
							PayOrderInfo extraData) {
						// Codes 0, -32 and -31 all report CHARGE_OK, -30 reports CHARGE_CANCELED,
						// and any other code sends no event.
						switch (resultCode) {
						case 0:
							ScryerJNI.sendEvent(EVENT_CHARGE_OK, null);
							break;
						case -32:
							ScryerJNI.sendEvent(EVENT_CHARGE_OK, null);
							break;
						case -31:
							ScryerJNI.sendEvent(EVENT_CHARGE_OK, null);
							break;
						case -30:
							ScryerJNI.sendEvent(EVENT_CHARGE_CANCELED, null);
							break;
						default:
							break;
						}
					}
				});
			}
		});

		return "true";
	}

	public String setFloatView(final String show) {
		Platform.invoke(new Runnable() {
			@Override
			public void run() {
				try {
					// "0" closes the float view and any other integer shows it; a non-numeric
					// string throws here and is only printed.
					int isShow = Integer.valueOf(show);
					if (isShow == 0) {
						BDGameSDK.closeFloatView(Platform.mainActivity);
					} else {
						BDGameSDK.showFloatView(Platform.mainActivity);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return "true";
	}
}
