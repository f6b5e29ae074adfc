/*
 * Part of the backend stand-in: the parking area's tariff plan and shifts, the plan-applied
 * acknowledgement, and the upload of the receipts the terminal stored offline (kept in the
 * state's "transactions", which the report endpoints read).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;

public class TariffApi {
    /** What the terminals uploaded: one entry per receipt. */
    public static JsonArray transactions(BackendServer backend) {
        return backend.array("transactions");
    }

    TariffApi(BackendServer backend) {
        backend.route("/api/v1/Device_GetShiftwiseDetailsAPI", call -> {
            String areaId = call.decrypted("ParkingAreaID");
            String zoneId = call.decrypted("ParkingZoneID");
            String distributorId = call.decrypted("DistributorID");
            JsonArray shifts = new JsonArray();
            for (JsonElement element : backend.array("shifts")) {
                JsonObject shift = element.getAsJsonObject();
                if (shift.get("ParkingAreaID").getAsString().equals(areaId) && shift.get("ParkingZoneID").getAsString().equals(zoneId)
                        && shift.get("DistributorID").getAsString().equals(distributorId)) {
                    shifts.add(shift);
                }
            }
            JsonObject data = new JsonObject();
            data.add("dtShiftDetails", shifts);
            return BackendServer.Reply.ok("Shift details received successfully.", data);
        });
        backend.route("/api/v1/getTarriffPlanByParkingAreaID/", call -> {
            String areaId = call.decrypted("ParkingAreaID");
            for (JsonElement element : backend.array("tariffPlan")) {
                JsonObject plan = element.getAsJsonObject();
                if (plan.get("ParkingAreaID").getAsString().equals(areaId)) {
                    return BackendServer.Reply.ok("Tariff plan received successfully.", plan);
                }
            }
            // An area without an active plan: the app closes the shift on ID 0
            JsonObject none = new JsonObject();
            none.addProperty("ID", 0);
            return BackendServer.Reply.ok("No active tariff plan.", none);
        });
        backend.route("/api/v1/Device_PlanUpdated", call -> {
            backend.state.getAsJsonObject("parkingArea").addProperty("IsNewPlanAvailable", "false");
            JsonObject data = new JsonObject();
            data.addProperty("SerialNo", call.query.get("SerialNo"));
            return BackendServer.Reply.ok("Plan update acknowledged.", data);
        });
        backend.route("/api/v1/UploadOfflineReceipts", call -> {
            JsonArray receipts = call.json().getAsJsonArray("parkingReciept");
            if (receipts == null) {
                return BackendServer.Reply.error(400, "parkingReciept is required.");
            }
            JsonArray transactions = backend.array("transactions");
            for (JsonElement element : receipts) {
                JsonObject receipt = element.getAsJsonObject().deepCopy();
                for (String id : new String[]{"id", "distributorID", "parkingZoneID", "parkingAreaID"}) {
                    receipt.addProperty(id, BackendServer.decrypt(URLDecoder.decode(receipt.get(id).getAsString(), "UTF-8")));
                }
                // The OUT upload of a receipt replaces the entry its IN upload made
                for (int i = transactions.size() - 1; i >= 0; i--) {
                    JsonObject stored = transactions.get(i).getAsJsonObject();
                    if (String.valueOf(stored.get("randomUpdationKey")).equals(String.valueOf(receipt.get("randomUpdationKey")))
                            && String.valueOf(stored.get("terminalID")).equals(String.valueOf(receipt.get("terminalID")))) {
                        transactions.remove(i);
                    }
                }
                transactions.add(receipt);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", receipts.size());
            return BackendServer.Reply.ok("Receipts uploaded successfully.", data);
        });
    }
}
