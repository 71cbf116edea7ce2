/*
 * Session listener that facebook registers when opening its session, called with the session, its
 * state and any exception.
 */
package com.example.FortKing.fortking;

import com.facebook.ca;
import com.facebook.cp;
import com.facebook.cu;

class FacebookSessionCallback implements cp {
    final facebook facebook;

    FacebookSessionCallback(facebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public void a(ca session, cu state, Exception exception) {
        if (exception != null || state != cu.OPENED_TOKEN_UPDATED) {

        }
    }
}
