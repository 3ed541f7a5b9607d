/*
 * Base for remote controls. It stores the context, listeners, a key code and a timeout, and
 * delivers key codes to the key listener on the main thread through KeyPressTask. Subclasses
 * supply close; release clears the key listener and then closes.
 */
package com.cyviren.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyviren.core.device.ConnectionEvents;
import com.cyviren.core.device.KeyListener;
import com.cyviren.core.device.RemoteControl;

/**
 * 远程设备抽象类， 需要继承并实现方法以支持不同的设备
 */
public abstract class RemoteDevice implements RemoteControl {

	/**
	 * 上下文
	 */
	protected Context context = null;
	/**
	 * 按键码
	 */
	protected int keyCode = 0;
	/**
	 * 超时, 毫秒
	 */
	protected long timeout = -1; //默认不会超时

	/**
	 * 状态监听器
	 */
	public ConnectionEvents stateListener = null;
	/**
	 * 按键监听器
	 */
	protected KeyListener keyListener;

	/**
	 * 构造器
	 * 
	 * @param context
	 */
	public RemoteDevice(Context context) {
		this.context = context;
	}

	@Override
	public boolean supportsVoice() {
		return false;
	}

	@Override
	public void start() {
	}

	@Override
	public void release() {
		setKeyListener(null);
		close();
	}

	@Override
	public boolean dispatchKey(int control) {
		// Zero means no key and is dropped; any other code is posted to the main looper, and the
		// method returns false either way.
		if (control != 0) {

			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new KeyPressTask(this,control));

		} //if

		return false;
	}

	/**
	 * 设置状态监听器
	 * 
	 * @param listener	状态监听器
	 */
	public void setStateListener(ConnectionEvents listener) {
		this.stateListener = listener;
	}

	/**
	 * 设置按键监听器
	 * 
	 * @param listener	按键监听器
	 */
	public void setKeyListener(KeyListener listener) {
		this.keyListener = listener;
	}

	@Override
	public int getStatus() {
		// Returns the stored keyCode field, which is 0 unless a subclass sets it.
		return keyCode;
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public long getTimestamp() {
		// Returns the timeout in milliseconds, -1 until setTimeout is called.
		return this.timeout;
	}

	/**
	 * 设置按键超时
	 * 
	 * @param timeout	超时时间,毫秒
	 */
	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	@Override
	public abstract void close();

}
