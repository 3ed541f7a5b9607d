package com.cyviren.remote;

/**
 * Task to deliver a key code to the outside key listener
 * 
 * 把按键代码传送给外部的监听器的任务类
 */
class KeyPressTask implements Runnable {

	/**
	 * 原始按键代码
	 */
	final int key;

	/**
	 * 远程设备对象
	 */
	final RemoteDevice owner;

	/**
	 * 构造器
	 * 
	 * @param device	远程设备对象
	 * @param key	按键事件对应的原始按键代码
	 */
	KeyPressTask(RemoteDevice device, int key) {
		owner = device;
		this.key = key;
	}

	@Override
	public void run() {
		// The listener is read when the task runs, not when it is posted. If it was cleared in
		// between, the key is dropped.
		if (owner.keyListener != null)
			owner.keyListener.onKeyPressed(key);
	} //run

}
