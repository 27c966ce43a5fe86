/*
 * Receives screen-on, screen-off and unlock broadcasts on a context and forwards each to one
 * ScreenListener. start stores the listener, registers the receiver and then reports the current
 * screen state once through PowerManager, so the listener hears "on" or "off" right away. stop
 * unregisters from that same context.
 */
package app.redpacket.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.util2.AppContext;

/**
 * <p>
 * 监听手机锁屏和解锁的广播
 * </p>
 */

public class ScreenStateMonitor {
	/** 外部接口 */
	private ScreenListener listener;
	/**
	 * Hosts the receiver registration; if it is null at that point, the top activity is used
	 * instead.
	 */
	private Context context;
	private ScreenReceiver receiver;

	public ScreenStateMonitor(Context context) {
		this.context = context;
		receiver = new ScreenReceiver();
	}

	public interface ScreenListener {
		/**
		 * 开屏
		 */
		void onScreenOn();

		/**
		 * 锁屏
		 */
		void onScreenOff();

		/**
		 * 解锁
		 */
		void onUserPresent();
	}

	public class ScreenReceiver extends BroadcastReceiver {
		/** 上次action记录 */
		private String lastAction = null;

		private ScreenReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Actions outside the three handled here never arrive, because the filter lists only
			// those three.
			lastAction = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
				listener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
				listener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { // 解锁
				listener.onUserPresent();
			}
		}
	}

	/**
	 * 通知初始状态
	 */
	private void notifyScreenState() {
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (powerManager.isScreenOn()) {
			if (listener != null) {
				listener.onScreenOn();
			}
		} else {
			if (listener != null) {
				listener.onScreenOff();
			}
		}
	}

	/**
	 * 请求监听屏幕状态的广播
	 */
	private void registerReceiver() {
		try {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_SCREEN_ON);
			intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
			intentFilter.addAction(Intent.ACTION_USER_PRESENT);
			// Fallback needed because registerReceiver is called on this context.
			if (context == null) {
				context = AppContext.getTopActivity();
			}
			if (receiver == null) {
				receiver = new ScreenReceiver();
			}
			// Any registration error is caught and printed, so start still goes on to report the
			// initial state.
			context.registerReceiver(receiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is stored before registering, because onReceive calls it without a null check.
	 */
	public void start(ScreenListener listener) {
		this.listener = listener;
		registerReceiver();
		notifyScreenState();
	}

	public void stop() {
		// Unregisters from the context used at registration; the platform throws if this receiver
		// isn't registered there.
		context.unregisterReceiver(receiver);
	}
}
