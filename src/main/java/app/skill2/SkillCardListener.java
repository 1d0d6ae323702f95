/*
 * Forwards view events from the rendered skill component to the SkillCard it was created for.
 */
package app.skill2;

import android.view.View;

import com.baidu.chengpian.render.interfaces.IViewEventListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class SkillCardListener implements IViewEventListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  
  public final SkillCard card;
  
  
  public SkillCardListener(SkillCard skillCard) {
    this.card = skillCard;
  }
  
  @Override
  public final void onViewEvent(String controlId, View view, JSONObject data) {
    Interceptable interceptable = $ic;
    // The card handles the event when no interceptor is set, or when the interceptor returns null.
    // Any non-null interceptor result means the event was handled there.
    if (interceptable == null || interceptable.invokeLLL(1048576, this, controlId, view, data) == null) {
      SkillCard.handleEvent(card, controlId, view, data);
    } 
  }
}
