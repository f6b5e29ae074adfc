/*
 * Part of the backend stand-in: the operator's server-driven settings (the seeded setting
 * definitions, with each operator's saved values laid over them) and the transaction history the
 * auto sync pulls (the stored "transactions", in the upload's shape, served in the report's shape).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class SettingsApi {
    SettingsApi(BackendServer backend) {
        backend.route("/api/v1/getSettingsDetail", call -> {
            String error = checkOperator(backend, call);
            if (error != null) {
                return BackendServer.Reply.error(400, error);
            }
            JsonObject saved = savedValues(backend, call.decrypted("OperatorUID"));
            JsonArray data = new JsonArray();
            for (JsonElement element : backend.array("settingsDetail")) {
                JsonObject setting = element.getAsJsonObject().deepCopy();
                String id = setting.get("SettingID").getAsString();
                if (saved.has(id)) {
                    setting.add("SettingFlagValue", flagValue(saved.get(id).getAsString()));
                }
                data.add(setting);
            }
            return BackendServer.Reply.ok("Settings received successfully.", data);
        });
        backend.route("/api/v1/AddUpdateSettingsDetail", call -> {
            String error = checkOperator(backend, call);
            if (error != null) {
                return BackendServer.Reply.error(400, error);
            }
            JsonArray list = call.json().getAsJsonArray("settingDetailList");
            for (JsonElement element : list) {
                if (definition(backend, element.getAsJsonObject().get("SettingID").getAsString()) == null) {
                    return BackendServer.Reply.error(400, "Unknown SettingID " + element.getAsJsonObject().get("SettingID"));
                }
            }
            JsonObject saved = savedValues(backend, call.decrypted("OperatorUID"));
            for (JsonElement element : list) {
                JsonObject setting = element.getAsJsonObject();
                saved.addProperty(setting.get("SettingID").getAsString(), setting.get("SettingFlagValue").getAsString());
            }
            return BackendServer.Reply.ok("Settings saved successfully.", new JsonObject());
        });
        backend.route("/api/v1/getTransactionHistory", call -> transactionHistory(backend, call));
    }

    /** Null when the zone is the area's and the operator is known, else the error message. */
    private static String checkOperator(BackendServer backend, BackendServer.Call call) throws Exception {
        String zone = backend.state.getAsJsonObject("parkingArea").get("ParkingZoneID").getAsString();
        if (!zone.equals(call.decrypted("ParkingZoneID"))) {
            return "Invalid ParkingZoneID.";
        }
        String uid = call.decrypted("OperatorUID");
        for (JsonElement element : backend.array("operators")) {
            if (element.getAsJsonObject().get("UID").getAsString().equals(uid)) {
                return null;
            }
        }
        return "Invalid OperatorUID.";
    }

    private static JsonObject definition(BackendServer backend, String settingId) {
        for (JsonElement element : backend.array("settingsDetail")) {
            if (element.getAsJsonObject().get("SettingID").getAsString().equals(settingId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The operator's saved values, SettingID to value, created empty on first use. */
    private static JsonObject savedValues(BackendServer backend, String uid) {
        if (!backend.state.has("operatorSettings")) {
            backend.state.add("operatorSettings", new JsonObject());
        }
        JsonObject all = backend.state.getAsJsonObject("operatorSettings");
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }

    /** A saved value as the definitions hold it: a number when it is one. */
    private static JsonPrimitive flagValue(String value) {
        try {
            return new JsonPrimitive(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(value);
        }
    }

    /**
     * The stored transactions of the zone and area whose in-time falls within the last
     * TranHistoryDays days (today counts as one), each with its upload field names capitalised
     * as the report reads them (recieptNumber becomes RecieptNumber).
     */
    private static BackendServer.Reply transactionHistory(BackendServer backend, BackendServer.Call call) throws Exception {
        String zone = call.decrypted("ParkingZoneId");
        String area = call.decrypted("ParkingAreaID");
        int days = Integer.parseInt(call.query.get("TranHistoryDays").trim());
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_YEAR, 1 - days);
        Date firstDay = BackendServer.day(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(from.getTime()));
        JsonArray data = new JsonArray();
        for (JsonElement element : backend.array("transactions")) {
            JsonObject receipt = element.getAsJsonObject();
            Date inDay = BackendServer.day(receipt.get("inTime").getAsString());
            if (!zone.equals(receipt.get("parkingZoneID").getAsString()) || !area.equals(receipt.get("parkingAreaID").getAsString())
                    || inDay == null || inDay.before(firstDay)) {
                continue;
            }
            JsonObject transaction = new JsonObject();
            for (String key : receipt.keySet()) {
                if (!key.equals("id")) {
                    String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                    if (!transaction.has(name) || key.equals(name)) {
                        transaction.add(name, receipt.get(key));
                    }
                }
            }
            transaction.addProperty("InTime", receipt.get("inTime").getAsString().trim().replaceAll("\\s+", " "));
            if (receipt.has("outTime") && !receipt.get("outTime").isJsonNull()) {
                transaction.addProperty("OutTime", receipt.get("outTime").getAsString().trim().replaceAll("\\s+", " "));
            }
            data.add(transaction);
        }
        return BackendServer.Reply.ok("Transaction history received successfully.", data);
    }
}
