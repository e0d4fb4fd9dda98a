/*
 * Completion handler for the avatar download started by AccountEditInfoCallBack. It rounds the
 * loaded bitmap's corners and shows it on the edit screen.
 */
package unnamed;

import android.graphics.Bitmap;

import com.selmerix.chuanmei.user.AccountEditActivity;
import com.koushikdutta.async.future.FutureCallback;

final class AccountEditAvatarCallBack implements FutureCallback {
    final AccountEditInfoCallBack parent;
    /**
     * Screen density captured when the load began, used to scale the corner radius.
     */
    private final float density;

    AccountEditAvatarCallBack(final AccountEditInfoCallBack parent, final float density)
    {
        this.parent = parent;
        this.density = density;
    }

    @Override
    public final void onCompleted(final Exception ex, final Object obj)
    {
        final Bitmap bmp = (Bitmap) obj;

        // The exception argument is never checked; only a null result skips the update.
        if(bmp != null)
        {
            // The corners are 30 dp, so a density of 2.0 gives a radius of 60 px.
            AccountEditActivity.getAvatarView(this.parent.activity).setxRadius(30*density);
            AccountEditActivity.getAvatarView(this.parent.activity).setyRadius(30*density);
            AccountEditActivity.getAvatarView(this.parent.activity).setImageBitmap(bmp);
        }
    }
}
