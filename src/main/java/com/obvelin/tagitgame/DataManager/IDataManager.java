/*
 * Defines the app's data-layer contract by combining the Firebase, API, database and preference
 * helper interfaces and adding the callback types their methods use. Every callback pairs a result
 * method with onFail(String).
 */
package com.obvelin.tagitgame.DataManager;

import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;

public interface IDataManager  extends
        IFireBaseHelper,
        IApiHelper,
        IDBHelper,
        IPrefHelper {

    /**
     * Generic callback. D can be a single item or a whole list, such as User or List of Comment,
     * depending on the method that takes it.
     */
    interface OnDataLoaded<D> {
        void onSuccess(D data);

        void onFail(String error);
    }

    /**
     * The remaining listeners replace onSuccess with a single boolean answer.
     */
    interface OnCheckWeeklyChallengeCreation {
        void isWeeklyChallengeCreated(boolean isCreated);
        void onFail(String error);
    }

    interface OnUserPointValueListener {
        void userHaveEnoughPoints(boolean isEnoughPoints);

        void onFail(String error);
    }


    interface onCheckChallengeOwner {
        void onResponse(boolean owner);

        void onFail(String error);

    }

    interface onCheckChallengePrivacy {
        void onResponse(boolean isPrivate);
        void onFail(String error);

    }

    interface onCheckUserParticipation {
        void onResponse(boolean isParticipated);

        void onFail(String error);
    }

    interface onCHeckUserChallengeInvitation {
        void onResponse(boolean isInvited);

        void onFail(String error);
    }

}
