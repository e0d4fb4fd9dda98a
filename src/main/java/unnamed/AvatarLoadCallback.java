/*
 * Receives the avatar bitmap whose download UserInfoCallback starts, and puts it into the profile
 * tab's avatar view with rounded corners.
 */
package unnamed;

import android.graphics.Bitmap;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.koushikdutta.async.future.FutureCallback;

final class AvatarLoadCallback implements FutureCallback<Bitmap> {
    final UserInfoCallback owner;
    /**
     * Screen density, multiplied by 30 to get the corner radius in pixels; for example, a density
     * of 3.0 gives 90.
     */
    private final float density;

    AvatarLoadCallback(UserInfoCallback owner, float density) {
        this.owner = owner;
        this.density = density;
    }

    @Override
    public final void onCompleted(Exception e, Bitmap result) {
        // When result is null, nothing is touched and e is not looked at, so the view keeps its
        // current image.
        if (result != null) {
            TabMyActivity.getAvatarView(this.owner.activity).setxRadius(30.0F * this.density);
            TabMyActivity.getAvatarView(this.owner.activity).setyRadius(30.0F * this.density);
            TabMyActivity.getAvatarView(this.owner.activity).setImageBitmap(result);
        }
    }
}
