/*
 * Part of the backend stand-in: the vehicle lists and reports, each computed from the state
 * array "transactions" (the receipts the app uploaded, with the field names of
 * DataBaseHandler.getOfflineReceiptData and the IDs decrypted, and the seeded ones). An upload of
 * the same receipt again (the exit after the entry) carries the same randomUpdationKey, and the
 * latest one counts. Times are "dd-MM-yyyy HH:mm:ss" as the app stores them; they are compared
 * with a request's dates as days (the out list sends a day below 10 without its leading zero). The
 * summaries' passes issued (TotalPassGenerated...) are summed from the customers' passes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReportsApi {
    private final BackendServer backend;

    ReportsApi(BackendServer backend) {
        this.backend = backend;
        backend.route("/api/v1/TransactionSummary", this::currentIn);
        backend.route("/api/v1/OfflineShiftSummary", this::shiftSummary);
        backend.route("/api/v1/OfflineShiftSummaryReport", this::shiftSummary);
        backend.route("/api/v1/getOutReceipt", this::outReceipts);
        backend.route("/api/v1/GetDayWiseSummaryReport", this::dayWiseSummary);
        backend.route("/api/v1/getDayWiseTransactionReport", this::dayWiseTransactions);
    }

    /** The vehicles still in (ReportType "" or "IN") or gone out ("OUT") of the area. */
    private BackendServer.Reply currentIn(BackendServer.Call call) throws Exception {
        JsonObject request = call.json();
        String type = text(request, "ReportType").isEmpty() ? "IN" : text(request, "ReportType");
        JsonArray data = new JsonArray();
        for (JsonObject receipt : receipts(bodyId(request, "ParkingAreaID"))) {
            if (type.equalsIgnoreCase(text(receipt, "Type"))) {
                data.add(transaction(receipt));
            }
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("total", data.size());
        JsonObject envelope = JsonParser.parseString(BackendServer.Reply.ok("Success", data).body).getAsJsonObject();
        envelope.add("Extras", extras);
        return new BackendServer.Reply(200, envelope.toString());
    }

    /**
     * Totals of the vehicles that came in and the passes issued from FromDate to ToDate, the
     * vehicles of one shift when ReportType names it (a pass holds no shift).
     */
    private BackendServer.Reply shiftSummary(BackendServer.Call call) throws Exception {
        JsonObject request = call.json();
        String areaId = bodyId(request, "ParkingAreaID");
        Date from = BackendServer.day(text(request, "FromDate"));
        Date to = BackendServer.day(text(request, "ToDate"));
        String shift = text(request, "ReportType");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject receipt : receipts(areaId)) {
            if (within(text(receipt, "inTime"), from, to) && (shift.isEmpty() || shift.equalsIgnoreCase(text(receipt, "shift")))) {
                chosen.add(receipt);
            }
        }
        JsonObject report = summary(chosen, passes(areaId, from, to));
        report.addProperty("ParkingAreaName", backend.state.getAsJsonObject("parkingArea").get("ParkingAreaName").getAsString());
        report.addProperty("FromDate", text(request, "FromDate"));
        report.addProperty("ToDate", text(request, "ToDate"));
        JsonArray data = new JsonArray();
        data.add(report);
        return BackendServer.Reply.ok("Success", data);
    }

    /** The receipts of the vehicles that went out on Dateon. */
    private BackendServer.Reply outReceipts(BackendServer.Call call) throws Exception {
        Date date = BackendServer.day(call.query.get("Dateon"));
        JsonArray data = new JsonArray();
        for (JsonObject receipt : receipts(call.decrypted("ParkingAreaID"))) {
            if ("OUT".equalsIgnoreCase(text(receipt, "Type")) && within(text(receipt, "outTime"), date, date)) {
                data.add(transaction(receipt));
            }
        }
        return BackendServer.Reply.ok(data.size() > 0 ? "Success" : "No Data Found", data);
    }

    private BackendServer.Reply dayWiseSummary(BackendServer.Call call) throws Exception {
        JsonObject request = call.json();
        String areaId = bodyId(request, "ParkingAreaID");
        Date date = BackendServer.day(text(request, "OnDate"));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject receipt : receipts(areaId)) {
            if (within(text(receipt, "inTime"), date, date)) {
                chosen.add(receipt);
            }
        }
        JsonArray data = new JsonArray();
        if (!chosen.isEmpty()) {
            data.add(summary(chosen, passes(areaId, date, date)));
        }
        return BackendServer.Reply.ok("Success", data);
    }

    /** The vehicles in or out on OnDate, only those of the status ReportType names when it names one. */
    private BackendServer.Reply dayWiseTransactions(BackendServer.Call call) throws Exception {
        JsonObject request = call.json();
        Date date = BackendServer.day(text(request, "OnDate"));
        String status = text(request, "ReportType");
        JsonArray data = new JsonArray();
        for (JsonObject receipt : receipts(bodyId(request, "ParkingAreaID"))) {
            boolean onDate = within(text(receipt, "inTime"), date, date) || within(text(receipt, "outTime"), date, date);
            if (onDate && (status.isEmpty() || status.equalsIgnoreCase(text(receipt, "Type")))) {
                JsonObject row = transaction(receipt);
                JsonObject operator = backend.operator(text(receipt, "InLoginId"));
                row.addProperty("operatorName", operator == null ? "" : operator.get("Name").getAsString());
                data.add(row);
            }
        }
        return BackendServer.Reply.ok("Success", data);
    }

    /** Counts and amounts of the given receipts, in all and per vehicle type, and of the passes issued, by payment method. */
    private static JsonObject summary(List<JsonObject> receipts, List<JsonObject> passes) {
        Map<String, Totals> byType = new LinkedHashMap<>();
        Totals all = new Totals();
        for (JsonObject receipt : receipts) {
            String type = text(receipt, "vehicleType");
            if (!byType.containsKey(type)) {
                byType.put(type, new Totals());
            }
            byType.get(type).add(receipt);
            all.add(receipt);
        }
        JsonArray vehicles = new JsonArray();
        for (Map.Entry<String, Totals> entry : byType.entrySet()) {
            Totals totals = entry.getValue();
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("ParkingAreaID", totals.areaId);
            vehicle.addProperty("VehicleType", entry.getKey());
            vehicle.addProperty("VehicleCount", totals.count);
            vehicle.addProperty("VehicleCountRemain", totals.remain);
            vehicle.addProperty("VehicleOUTCount", totals.count - totals.remain);
            vehicle.addProperty("VehicleCountGen", totals.count);
            vehicle.addProperty("VehicleCountRemainGen", totals.remain);
            vehicle.addProperty("VehicleCountPass", 0);
            vehicle.addProperty("VehicleCountRemainPass", 0);
            vehicle.addProperty("VehicleAmount", Math.round(totals.amount));
            vehicle.addProperty("TotalCashAmtVehiclewise", Math.round(totals.cash));
            vehicle.addProperty("TotalCardAmtVehiclewise", Math.round(totals.card));
            vehicle.addProperty("TotalCCardAmtVehiclewise", Math.round(totals.metroCard));
            vehicle.addProperty("TotalUPIAmount", Math.round(totals.upi));
            vehicles.add(vehicle);
        }
        JsonObject report = new JsonObject();
        report.add("VehicleReport", vehicles);
        report.addProperty("ParkingAreaID", all.areaId);
        report.addProperty("TotalVehicleCount", all.count);
        report.addProperty("TotalVehicleCountRemain", all.remain);
        report.addProperty("TotalVehicleOUTCount", all.count - all.remain);
        report.addProperty("TotalVehicleAmount", Math.round(all.amount));
        report.addProperty("TotalPassCount", 0);
        report.addProperty("TotalPassAmount", 0);
        report.addProperty("TotalCashAmt", String.valueOf(Math.round(all.cash)));
        report.addProperty("TotalCardAmt", String.valueOf(Math.round(all.card)));
        report.addProperty("TotalCCardAmt", String.valueOf(Math.round(all.metroCard)));
        report.addProperty("TotalUPIAmt", String.valueOf(Math.round(all.upi)));
        Totals issued = new Totals();
        for (JsonObject pass : passes) {
            issued.count++;
            issued.pay(number(pass, "TotalCost"), text(pass, "PaymentMethod"));
        }
        report.addProperty("TotalPassGeneratedCount", issued.count);
        report.addProperty("TotalPassGeneratedAmount", Math.round(issued.amount));
        report.addProperty("TotalPassGeneratedCashAmt", Math.round(issued.cash));
        report.addProperty("TotalPassGeneratedCardAmt", Math.round(issued.card));
        report.addProperty("TotalPassGeneratedCCardAmt", Math.round(issued.metroCard));
        return report;
    }

    private static class Totals {
        int areaId, count, remain;
        double amount, cash, card, metroCard, upi;

        void add(JsonObject receipt) {
            areaId = (int) number(receipt, "parkingAreaID");
            count++;
            if (!"OUT".equalsIgnoreCase(text(receipt, "Type"))) {
                remain++;
                return;
            }
            pay(number(receipt, "recieptTotalCost"), text(receipt, "paymentMethod"));
        }

        /** A payment by its method: cash, UPI, the metro card (CMRL...) or else a bank card. */
        void pay(double cost, String paymentMethod) {
            String method = paymentMethod.toUpperCase(Locale.ENGLISH);
            amount += cost;
            if (method.equals("CASH")) {
                cash += cost;
            } else if (method.equals("UPI")) {
                upi += cost;
            } else if (method.contains("CMRL")) {
                metroCard += cost;
            } else {
                card += cost;
            }
        }
    }

    /** A receipt in the server's shape (ParkingTransaction / OutVehicle). */
    private static JsonObject transaction(JsonObject receipt) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", (int) number(receipt, "id"));
        row.addProperty("DistributorID", (int) number(receipt, "distributorID"));
        row.addProperty("ParkingZoneID", (int) number(receipt, "parkingZoneID"));
        row.addProperty("ParkingAreaID", (int) number(receipt, "parkingAreaID"));
        row.addProperty("PlanID", (int) number(receipt, "planID"));
        row.addProperty("VehicleType", text(receipt, "vehicleType"));
        row.addProperty("ParkingSlot", text(receipt, "parkingSlot"));
        row.addProperty("RecieptNumber", text(receipt, "recieptNumber"));
        row.addProperty("TokenNumber", text(receipt, "tokenNumber"));
        row.addProperty("VehicleNo", text(receipt, "vehicleNo"));
        row.addProperty("Shift", text(receipt, "shift"));
        row.addProperty("InTime", text(receipt, "inTime"));
        row.addProperty("OutTime", text(receipt, "outTime"));
        row.addProperty("TotalParkedDuration", text(receipt, "totalParkedDuration"));
        row.addProperty("RecieptSubTotal", Math.round(number(receipt, "recieptSubTotal")));
        row.addProperty("RecieptTotalTax", Math.round(number(receipt, "recieptTotalTax")));
        row.addProperty("RecieptTotalCost", Math.round(number(receipt, "recieptTotalCost")));
        row.addProperty("TerminalID", text(receipt, "terminalID"));
        row.addProperty("PaymentMethod", text(receipt, "paymentMethod"));
        row.addProperty("TransactionReference", text(receipt, "transactionReference"));
        row.addProperty("RandomUpdationKey", text(receipt, "randomUpdationKey"));
        row.addProperty("Type", text(receipt, "Type"));
        row.addProperty("LoginID", text(receipt, "InLoginId"));
        row.addProperty("AdvancePaymentAmount", Math.round(number(receipt, "AdvancePaymentAmount")));
        row.addProperty("DriverName", text(receipt, "DriverName"));
        row.addProperty("ContactNumber", text(receipt, "ContactNumber"));
        row.addProperty("Remark", text(receipt, "Remark"));
        return row;
    }

    /** The area's receipts, the latest upload of each. */
    private List<JsonObject> receipts(String parkingAreaId) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement element : backend.array("transactions")) {
            JsonObject receipt = element.getAsJsonObject();
            if (text(receipt, "parkingAreaID").equals(parkingAreaId)) {
                String key = text(receipt, "randomUpdationKey").isEmpty() ? text(receipt, "recieptNumber") : text(receipt, "randomUpdationKey");
                latest.remove(key);
                latest.put(key, receipt);
            }
        }
        return new ArrayList<>(latest.values());
    }

    /** The passes of the area's customers issued from one day to another. */
    private List<JsonObject> passes(String parkingAreaId, Date from, Date to) {
        List<JsonObject> passes = new ArrayList<>();
        for (JsonElement element : backend.array("customers")) {
            JsonObject customer = element.getAsJsonObject();
            for (JsonElement pass : customer.getAsJsonArray("Passes")) {
                if (text(customer, "ParkingAreaID").equals(parkingAreaId) && within(text(pass.getAsJsonObject(), "IssuedOn"), from, to)) {
                    passes.add(pass.getAsJsonObject());
                }
            }
        }
        return passes;
    }

    /** An ID the app put in a JSON body encrypted and URL-encoded. */
    private static String bodyId(JsonObject request, String name) throws Exception {
        return BackendServer.decrypt(URLDecoder.decode(text(request, name), "UTF-8"));
    }

    /** Whether the time falls on a day from one to another (both counted). */
    private static boolean within(String time, Date from, Date to) {
        Date day = BackendServer.day(time);
        return day != null && !day.before(from) && !day.after(to);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static double number(JsonObject object, String name) {
        String value = text(object, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
