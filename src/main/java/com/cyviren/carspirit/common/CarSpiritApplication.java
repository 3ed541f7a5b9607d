/*
 * Creates one AccountService after the base onCreate has run and exposes it through
 * getSharedState; subclasses choose a different implementation by overriding createUser.
 */
package com.cyviren.carspirit.common;

import com.cyviren.carspirit.common.user.AccountService;
import com.cyviren.vdrivo.DrivoApplication;

/** CarSpiritApplication */
public class CarSpiritApplication extends DrivoApplication
{
	private AccountService user = null;

	/** 启动程序 */
	@Override
	public void onCreate()
	{
		super.onCreate();

		// 创建用户对象
		user = createUser();
	}

	/** 返回用户对象 */
	public AccountService getSharedState()
	{
		// Returns null if called before onCreate.
		return user;
	}

	/**
	 * 子类可以重载这个函数创建用户对象
	 */
	protected AccountService createUser()
	{
		return new AccountService(this);
	}
}
