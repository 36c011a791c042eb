/*
 * Checks how error replies from the server surface through real screens: a refused request shows
 * the server's message as a toast, and a rejected token clears the stored login and opens
 * LoginActivity.
 */
package com.hk.obmerel.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPStaticUtils;
import com.hk.obmerel.AppTest;
import com.hk.obmerel.consultation.ConsultReplylActivity;
import com.hk.obmerel.member.LoginActivity;
import com.hk.obmerel.member.PersonalDataActivity;

import org.junit.Test;

/** The server envelope's error branches, through real screens. */
public class EnvelopeTest extends AppTest {

    @Test
    public void refusalShowsTheServerMessage() {
        Bundle bundle = new Bundle();
        // No seeded consultation has the id "none", so the server refuses it.
        bundle.putString("problemId", "none");
        start(ConsultReplylActivity.class, new Intent().putExtras(bundle));
        waitUntil(() -> toast() != null);
        assertEquals("咨询不存在", toast());
    }

    @Test
    public void invalidTokenClearsTheLoginAndOpensTheLauncher() {
        // A stored userId with an expired token makes the screen's first authenticated request
        // fail.
        SPStaticUtils.put("userId", "1");
        SPStaticUtils.put("token", "expired");
        PersonalDataActivity activity = start(PersonalDataActivity.class, null);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = next(activity)) != null);
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());
        // Once the token is refused, the stored userId reads back as empty.
        assertEquals("", SPStaticUtils.getString("userId"));
    }
}
