/*
 * Declares the item row's four views and its two variables; the subclass passes the mapped views
 * into this constructor and implements both setters, which store into mInvitedPerson and
 * mInviteCount.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.vo.InvitedPersonBean;

/**
 * One row of the invited-friends list (item_invited): avatar, the friend's id, the time of the
 * invitation and the reward the invitation earned.
 */
public abstract class InvitedPersonBaseBinding extends ViewDataBinding {

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView rewardText;

  /**
   * Null until setInvitedPerson runs; the subclass then writes null title and time text.
   */
  public InvitedPersonBean mInvitedPerson;

  /**
   * Null until set; the subclass unboxes null as 0, so the reward reads "+0".
   */
  public Integer mInviteCount;

  /**
   * The views must come in this order; three share AppCompatTextView, so a swapped pair compiles
   * but binds text to the wrong view.
   */
  public InvitedPersonBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView avatarImage, AppCompatTextView titleText, AppCompatTextView timeText,
      AppCompatTextView rewardText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.rewardText = rewardText;
  }

  public abstract void setInvitedPerson(InvitedPersonBean invitedPerson);

  public abstract void setInviteCount(Integer inviteCount);
}
