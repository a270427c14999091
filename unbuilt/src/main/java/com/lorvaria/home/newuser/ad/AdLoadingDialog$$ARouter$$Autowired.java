/*
 * Copies intent extras into the five @Autowired string fields of AdLoadingDialog when ARouter
 * injects the activity. Each field is read under its own key and keeps its current value when the
 * intent carries no extras bundle.
 */
package com.lorvaria.home.newuser.ad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringResolver;

public class AdLoadingDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdLoadingDialog substitute = (AdLoadingDialog)target;
    // getString with a default returns the field's current value both when the key is missing and
    // when it maps to null.
    substitute.actionType = substitute.getIntent().getExtras() == null ? substitute.actionType : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.actionType);
    substitute.extraParam = substitute.getIntent().getExtras() == null ? substitute.extraParam : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.extraParam);
    substitute.adId = substitute.getIntent().getExtras() == null ? substitute.adId : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.adId);
    substitute.sourceKey = substitute.getIntent().getExtras() == null ? substitute.sourceKey : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.sourceKey);
    substitute.sourceName = substitute.getIntent().getExtras() == null ? substitute.sourceName : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.sourceName);
  }
}
