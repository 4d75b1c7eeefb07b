/*
 * Defines the full data contract by extending the four helper interfaces, then declares the
 * callback types those methods use. These are a generic OnDataLoaded<D> for results and five
 * single-answer boolean listeners, each paired with a String onFail.
 */
package com.obvelin.tagit.DataManager;

import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;

public interface IDataManager extends IFireBaseHelper, IApiHelper,IDBHelper, IPrefHelper {

    /**
     * Failures are reported as a plain String message, not as an exception.
     */
    interface OnDataLoaded<D> {
        void onSuccess(D data);

        void onFail(String error);
    }

    /**
     * The answer is one boolean telling whether the user has enough points; checkUserPoints and
     * checkUserPointsForChallengeParticipation both use this listener.
     */
    interface OnUserPointValueListener {
        void userHaveEnoughPoints(boolean myCallBack);
        void onFail(String massage);
    }

    interface OnCheckWeeklyChallengeCreation {
        void isWeeklyChallengeCreated(boolean createdChallengeCallBack);
        void onFail(String massage);
    }

    /**
     * The four interfaces from here down share the same shape, so one listener class could
     * implement several of them.
     */
    interface onCheckChallengeOwner {
        void onResponse(boolean ownerResponse);
        void onFail(String massage);
    }
    interface onCheckChallengePrivacy {
        void onResponse(boolean ownerResponse);
        void onFail(String massage);
    }

    interface onCheckUserParticipation {
        void onResponse(boolean ownerResponse);
        void onFail(String massage);
    }

    interface onCHeckUserChallengeInvitation {
        void onResponse(boolean inviteResponse);
        void onFail(String massage);
    }


}
