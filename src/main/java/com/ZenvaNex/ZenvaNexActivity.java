/*
 * An Android screen that sends fixed text messages and places a call, all to the number held in
 * phone. onCreate inflates the layout, shows a centred long toast, then gives five buttons a
 * listener that each sends one command string by SMS and a sixth that starts a call. The options
 * menu adds three items whose ids pick an about dialog, a contact dialog or an exit confirmation.
 * As an ad listener, onAdEvent toasts each event code and sets tv1, which onCreate must have
 * looked up first.
 */
package com.ZenvaNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.madhouse.android.ads.AdListener;
import com.madhouse.android.ads.AdView;

public class ZenvaNexActivity extends Activity implements AdListener {

	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Button btn5;
	private Button btn6;
	private TextView tv1;

	/**
	 * Every SMS and the call from btn6 go to this number; listeners read it at click time, so
	 * changing it changes all six buttons.
	 */
	private String phone = "10086";
	/**
	 * command1 to command5 are the message bodies sent by btn1 to btn5, in that order.
	 */
	private String command1 = "CXHF";
	private String command2 = "605";
	private String command3 = "100";
	private String command4 = "CXGRPS";
	private String command5 = "00000";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws when
		// content is already set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// findViewById only finds these views after setContentView has inflated the layout; tv1 is
		// kept so onAdEvent can update it later.
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		btn4 = (Button) findViewById(R.id.button4);
		btn5 = (Button) findViewById(R.id.button5);
		btn6 = (Button) findViewById(R.id.button6);
		tv1 = (TextView) findViewById(R.id.textView1);
		Toast toast = Toast.makeText(ZenvaNexActivity.this, getResources()
				.getString(R.string.tishi0), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		btn1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					// The PendingIntent wraps an empty Intent with request code 0 and is passed as
					// both the sent and delivered report, so both reports broadcast that same
					// empty intent.
					PendingIntent pi = PendingIntent.getBroadcast(
							ZenvaNexActivity.this, 0, new Intent(), 0);
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phone, null, command1, pi, pi);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				// Reached only when sending did not throw.
				Toast.makeText(
						ZenvaNexActivity.this,
						ZenvaNexActivity.this.getResources().getString(
								R.string.tishi), Toast.LENGTH_LONG).show();
			}
		});

		// Same send, catch and toast steps as btn1, but sends command2; btn3 to btn5 follow this
		// pattern with command3 to command5.
		btn2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					PendingIntent pi = PendingIntent.getBroadcast(
							ZenvaNexActivity.this, 0, new Intent(), 0);
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phone, null, command2, pi, pi);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				Toast.makeText(ZenvaNexActivity.this, ZenvaNexActivity.this.getResources().getString(R.string.tishi),Toast.LENGTH_LONG).show();
			}
		});

		btn3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					PendingIntent pi = PendingIntent.getBroadcast(
							ZenvaNexActivity.this, 0, new Intent(), 0);
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phone, null, command3, pi, pi);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				Toast.makeText(ZenvaNexActivity.this,
						ZenvaNexActivity.this.getResources().getString(R.string.tishi), Toast.LENGTH_LONG).show();
			}
		});

		btn4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					PendingIntent pi = PendingIntent.getBroadcast(ZenvaNexActivity.this, 0, new Intent(), 0);
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phone, null, command4, pi, pi);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				Toast.makeText(ZenvaNexActivity.this,
						ZenvaNexActivity.this.getResources().getString(R.string.tishi), Toast.LENGTH_LONG).show();
			}
		});

		btn5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					PendingIntent pi = PendingIntent.getBroadcast(
							ZenvaNexActivity.this, 0, new Intent(), 0);
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phone, null, command5, pi, pi);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				Toast.makeText(
						ZenvaNexActivity.this,
						ZenvaNexActivity.this.getResources().getString(
								R.string.tishi), Toast.LENGTH_LONG).show();
			}
		});

		// 拨号用的
		btn6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// the call permission; "tel:" plus phone forms the URI.
				Intent myintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
				ZenvaNexActivity.this.startActivity(myintent);
			}
		});
	}

	// 创建主菜单
	@Override
		public boolean onCreateOptionsMenu(android.view.Menu menu) {
			// The ids 0, 1 and 2 given here are the values onOptionsItemSelected switches on.
			menu.add(Menu.NONE, 0, 0,"关于");
			menu.add(Menu.NONE, 1, 1,"联系");
			menu.add(Menu.NONE, 2, 1,"退出");

			return super.onCreateOptionsMenu(menu);

		}

	// 菜单选择时对应的事件
	@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			super.onOptionsItemSelected(item);
			// True is returned for every id, including ids outside 0 to 2, so any selection counts
			// as handled.
			switch (item.getItemId()) {
				case 0:
					// 开启关于窗口
					this.openAboutDialog();
					break;
				case 1:
					// 开启联系窗口
					this.openDialog();
					break;
				case 2:
					// 退出
					this.configExit();
					break;
				default:
					break;

			}
			return true;

		}

	//定义关于函数
	public void openAboutDialog() {
			new AlertDialog.Builder(ZenvaNexActivity.this)
			.setTitle("关于")
			.setTitle("版本 ---- 1.0")
			.setMessage("本次更新内容\n1 修正了手机横屏时布局错乱\n2 修改了一些指令 ")
			.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				// Empty handler; pressing the button only dismisses the dialog.
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}


	//定义联系函数
	public void openDialog() {
		new AlertDialog.Builder(ZenvaNexActivity.this)
		.setTitle("联系")
		.setTitle("喜欢的话可以联系我哦")
		.setMessage("作者 ----  Example Author\nQ Q  ---- 000000000")
		.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	//定义退出函数
	public void configExit(){
		// Only the positive button finishes the activity; the negative button just closes the
		// dialog and the screen stays open.
		new AlertDialog.Builder(ZenvaNexActivity.this)
		.setTitle("退出提示")
		.setMessage("真的要退出吗")
		.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// 结束PhoneChargeActivity
				ZenvaNexActivity.this.finish();
			}
		})
		// 添加取消按钮
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();
	}

	@Override
	public void onAdEvent(AdView adview, int eventcode) {
		// The raw event code is toasted as a number; a code of 1 clears tv1 and any other code
		// sets its text to "12".
		Toast.makeText(this, String.valueOf(eventcode), Toast.LENGTH_SHORT).show();
		if(eventcode==1){
			tv1.setText("");
		}else{
			tv1.setText("12");
		}
	}

	/**
	 * Full-screen status changes are ignored.
	 */
	@Override
	public void onAdFullScreenStatus(boolean isFullScreen) {
		
	}
	
}
