/*
 * Copies intent extras into LoginActivity's routed fields. inject first fetches a
 * SerializationService through ARouter and then casts the target. It reads an int and a long
 * extra, and each read keeps the field's current value as the default when the extra is absent.
 */
package com.lorvaria.home.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringResolver;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if inject is given anything other than a LoginActivity.
    LoginActivity substitute = (LoginActivity)target;
    substitute.loginStyle = substitute.getIntent().getIntExtra(StringResolver.decode(""), substitute.loginStyle);
    substitute.redEnvelopeId = substitute.getIntent().getLongExtra(StringResolver.decode(""), substitute.redEnvelopeId);
  }
}
