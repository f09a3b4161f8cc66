/*
 * Robolectric tests of the translate flow: a language list opened for a text, the service's answer
 * shown in a dialog, and toasts where there is no network or the service is unreachable. Each test
 * starts the host and a local translation service, points the server setting at it, and stops the
 * service afterwards.
 */
package com.RendaDor.Translate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.obwhatsapp.yo.Trans.Translator;
import com.obwhatsapp.yo.r0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import service.TranslationService;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class YTranslateTest {
    private Activity host;
    private TranslationService service;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        service = new TranslationService();
        setServer(service.url());
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private void setServer(String url) {
        // commit writes at once, so the address is stored before any translation reads it.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString(Translator.SERVER_KEY, url).commit();
    }

    // Opens the language list for text and picks its first language.
    private AlertDialog chooseLanguage(String text) {
        YTranslate.translte(text, host);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The test expects 20 languages; clicking item 0 starts a translation.
        assertEquals(20, shadowOf(list).getItems().length);
        shadowOf(list).clickOnItem(0);
        return list;
    }

    @Test
    public void aChosenLanguageShowsTheServicesAnswerAndOkResumes() throws Exception {
        AlertDialog list = chooseLanguage("Good morning");
        // The answer comes back from a background thread, so the test waits until a dialog other
        // than the list is the latest.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != list);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The languages' codes are hidden strings, empty here.
        assertEquals("[] Good morning", shadowOf(result).getMessage().toString());
        int resumed = r0.resumed;
        // The negative button is expected to close the answer and raise r0.resumed by one.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(resumed + 1, r0.resumed);
        assertFalse(result.isShowing());
    }

    @Test
    public void withoutNetworkAToastShowsAndNothingIsSent() throws Exception {
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AlertDialog list = chooseLanguage("Good morning");
        // With no network there is nothing to wait for, so a short sleep and an idle looper give
        // any stray request or toast time to land.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, service.requests.get());
        assertSame(list, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUnreachableServiceEndsInTheFailureToast() throws Exception {
        // Stopping the service first makes the request fail to connect.
        service.stop();
        chooseLanguage("Good morning");
        // The second toast is expected to carry the exception's text, which Translator passes to
        // onFailure as e.toString().
        Host.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Exception"));
    }

    @Test
    public void emptyTextOpensNothing() {
        YTranslate.translte("", host);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
