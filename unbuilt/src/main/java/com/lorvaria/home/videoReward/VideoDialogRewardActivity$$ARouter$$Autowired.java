/*
 * Fills VideoDialogRewardActivity's @Autowired fields from the Intent that started it. Each int
 * and boolean read passes the field's current value as the default, so a missing extra leaves the
 * field unchanged, usually 0 or false. The title is read from the extras bundle only when one
 * exists; otherwise it keeps its current value.
 */
package com.lorvaria.home.videoReward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringResolver;

public class VideoDialogRewardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VideoDialogRewardActivity; any other object makes this cast throw
    // ClassCastException.
    VideoDialogRewardActivity substitute = (VideoDialogRewardActivity)target;
    substitute.coinCount = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.coinCount);
    substitute.scene = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.scene);
    substitute.rewardId = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.rewardId);
    substitute.adPosition = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.adPosition);
    substitute.showAd = substitute.getIntent().getBooleanExtra(StringResolver.resolve(""), substitute.showAd);
    // getExtras() can be null when the Intent carries no extras, so the null check guards the
    // getString call.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString(StringResolver.resolve(""), substitute.title);
  }
}
