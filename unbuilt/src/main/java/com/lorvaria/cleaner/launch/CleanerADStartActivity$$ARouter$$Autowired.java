/*
 * ARouter calls this injector from CleanerADStartActivity.onCreate through inject(this) to copy
 * four launch-intent extras into the activity's @Autowired fields. routeUri comes from a
 * parcelable extra and is null when absent. Each string field keeps its current value when the
 * intent has no extras or lacks that key.
 */
package com.lorvaria.cleaner.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringResolver;

public class CleanerADStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service from ARouter and keeps it in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanerADStartActivity substitute = (CleanerADStartActivity)target;
    substitute.routeUri = substitute.getIntent().getParcelableExtra(StringResolver.decode(""));
    // For example, if the extras are present but the key is missing, getString returns the
    // default, which is the field's existing value (null initially).
    substitute.routePath = substitute.getIntent().getExtras() == null ? substitute.routePath : substitute.getIntent().getExtras().getString(StringResolver.decode(""), substitute.routePath);
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString(StringResolver.decode(""), substitute.fromSource);
    substitute.launchParam = substitute.getIntent().getExtras() == null ? substitute.launchParam : substitute.getIntent().getExtras().getString(StringResolver.decode(""), substitute.launchParam);
  }
}
