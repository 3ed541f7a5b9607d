/*
 * Stores AccountService's account name and logged-in flag as a JSON object under the id
 * carspirit_user_data. readObject copies the stored values into the manager's fields, and
 * writeObject copies the fields back out.
 */
package com.cyviren.carspirit.common.user;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import org.json.JSONException;
import org.json.JSONObject;

class UserDataStorage extends JSONStorageObject {
    final AccountService manager;

    public UserDataStorage(AccountService manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected String getObjectId() {
        return "carspirit_user_data";
    }

    @Override
    protected void readObject(JSONObject obj) {
        try {
            // user_name is read before is_login, so if is_login is missing the account is still
            // set while loggedIn keeps its old value.
            manager.account = obj.getString("user_name");
            manager.loggedIn = obj.getBoolean("is_login");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void writeObject(JSONObject obj) {
        try {
            // A put that fails only prints the stack trace, so is_login can be absent from the
            // stored object.
            obj.put("user_name", manager.account);
            obj.put("is_login", manager.loggedIn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
