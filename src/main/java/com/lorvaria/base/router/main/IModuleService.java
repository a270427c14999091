package com.lorvaria.base.router.main;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A feature module's service that the app finds through ARouter. */
public interface IModuleService extends IProvider {
}
