/*
 * Part of the backend stand-in: the token endpoint (the operator's PIN login and the
 * refresh-token grant) and the forgotten-PIN reset.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

class LoginApi {
    /** An endpoint reached before login, without a token. */
    interface Open extends BackendServer.Endpoint {
    }

    LoginApi(BackendServer backend) {
        backend.route("/authenticateUser", (Open) call -> authenticate(backend, call));
        backend.route("/api/v2/Device_updateForgotPin", (Open) call -> {
            JsonObject operator = backend.operator(call.decrypted("LoginId"));
            if (operator == null) {
                return BackendServer.Reply.error(400, "Invalid Login ID.");
            }
            operator.addProperty("PIN", call.decrypted("MobilePIN"));
            return BackendServer.Reply.ok("PIN updated successfully.", new JsonObject());
        });
    }

    private static BackendServer.Reply authenticate(BackendServer backend, BackendServer.Call call) throws Exception {
        Map<String, String> form = call.form();
        String loginId;
        if ("refresh_token".equals(form.get("grant_type"))) {
            loginId = backend.refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (loginId == null) {
                return grantError("The refresh token is invalid or expired.");
            }
        } else {
            loginId = BackendServer.decrypt(String.valueOf(form.get("username")));
            JsonObject operator = backend.operator(loginId);
            if (operator == null || !operator.get("PIN").getAsString().equals(BackendServer.decrypt(String.valueOf(form.get("password"))))) {
                return grantError("The Operator ID or PIN is incorrect.");
            }
        }
        JsonObject operator = backend.operator(loginId);
        JsonObject area = backend.state.getAsJsonObject("parkingArea");
        JsonObject token = new JsonObject();
        token.addProperty("access_token", backend.newToken(backend.accessTokens, loginId));
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 86399);
        token.addProperty("refresh_token", backend.newToken(backend.refreshTokens, loginId));
        for (String key : operator.keySet()) {
            if (!key.equals("PIN")) {
                token.add(key, operator.get(key));
            }
        }
        for (String key : area.keySet()) {
            token.add(key, area.get(key));
        }
        return new BackendServer.Reply(200, token.toString());
    }

    private static BackendServer.Reply grantError(String description) {
        JsonObject error = new JsonObject();
        error.addProperty("error", "invalid_grant");
        error.addProperty("error_description", description);
        return new BackendServer.Reply(400, error.toString());
    }

    /** A test's own call: the operator's subscription runs for the given days from today. */
    static void activateSubscription(BackendServer backend, String loginId, int days) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, days);
        backend.operator(loginId).addProperty("Sub_EndDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(end.getTime()));
    }
}
