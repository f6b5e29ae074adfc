/*
 * Part of the backend stand-in: monthly passes. Customers with their passes, the pass plans and
 * the plans' pass vehicle types (days and cost) come from the seed; passes are issued, edited,
 * renewed (end date plus the plan's days) and deleted in that state, and the pass list and the
 * monthly pass report are searched from it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class PassApi {
    /** How the app writes pass dates ("ValidityStart", "ValidityEnd", "IssuedOn"). */
    private static final String DATE_FORMAT = "dd-MM-yyyy HH:mm";

    PassApi(BackendServer backend) {
        backend.route("/api/v1/getPassPlan/", call -> {
            String areaId = call.decrypted("ParkingAreaID");
            JsonArray plans = new JsonArray();
            for (JsonElement element : backend.array("passPlans")) {
                if (element.getAsJsonObject().get("ParkingAreaID").getAsString().equals(areaId)) {
                    plans.add(element);
                }
            }
            JsonObject data = new JsonObject();
            data.add("dtPlanDetails", plans);
            return BackendServer.Reply.ok("List received successfully.", data);
        });
        backend.route("/api/v1/getPassVehicleType", call -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : backend.array("passVehicleTypes")) {
                if (element.getAsJsonObject().get("TerriffId").getAsString().equals(call.decrypted("id"))) {
                    types.add(element);
                }
            }
            return BackendServer.Reply.ok("Menu list received successfully.", types);
        });
        backend.route("/api/v2/getCustomersandPassDetails/", call -> {
            String areaId = call.decrypted("ParkingAreaID");
            String searchBy = call.query.getOrDefault("SearchBy", "");
            String searchTerm = call.query.getOrDefault("SearchTerm", "").toLowerCase(Locale.ENGLISH);
            JsonArray customers = new JsonArray();
            for (JsonElement element : backend.array("customers")) {
                JsonObject customer = element.getAsJsonObject();
                if (customer.get("ParkingAreaID").getAsString().equals(areaId)
                        && (searchBy.isEmpty() || searchTerm.isEmpty() || matches(customer, searchBy, searchTerm))) {
                    customers.add(customer);
                }
            }
            return BackendServer.Reply.ok("Customer list received successfully.", customers);
        });
        backend.route("/api/v1/IssuePass", call -> issue(backend, call.json()));
        backend.route("/api/v1/UpdatePassDetails", call -> {
            JsonObject request = call.json();
            JsonObject[] found = find(backend, BackendServer.decrypt(request.get("PassId").getAsString()));
            if (found == null) {
                return BackendServer.Reply.error(404, "Pass not found.");
            }
            for (String key : new String[]{"Name", "ContactNumber", "ContactEmail"}) {
                found[0].add(key, request.get(key));
            }
            for (String key : new String[]{"CompanyName", "VehicleNo", "VehicleType", "CMRLCardUID", "Pass_Tagtype", "IsActive"}) {
                found[1].add(key, request.get(key));
            }
            found[1].addProperty("PassStatus", request.get("IsActive").getAsBoolean() ? "1" : "0");
            return BackendServer.Reply.ok("Pass updated successfully.", found[1]);
        });
        backend.route("/api/v1/RenewPass", call -> {
            JsonObject request = call.json();
            JsonObject[] found = find(backend, BackendServer.decrypt(request.get("PassId").getAsString()));
            JsonObject type = vehicleType(backend, request.get("PlanID").getAsString(), request.get("VehicleType").getAsString());
            if (found == null || type == null) {
                return BackendServer.Reply.error(404, found == null ? "Pass not found." : "The plan has no such vehicle type.");
            }
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(found[1].get("ValidityEnd").getAsString()));
            end.add(Calendar.DAY_OF_MONTH, type.get("ParkingDays").getAsInt());
            found[1].addProperty("ValidityEnd", format.format(end.getTime()));
            found[1].add("PlanID", request.get("PlanID"));
            found[1].add("VehicleType", type.get("VehicleType"));
            found[1].add("ParkingDays", type.get("ParkingDays"));
            found[1].addProperty("TotalCost", type.get("Cost").getAsString());
            found[1].addProperty("IsActive", true);
            found[1].addProperty("PassStatus", "1");
            return BackendServer.Reply.ok("Pass renewed successfully.", found[1]);
        });
        backend.route("/api/v1/DeletePassVehicle", call -> {
            JsonObject[] found = find(backend, call.decrypted("PassId"));
            if (found == null) {
                return BackendServer.Reply.error(404, "Pass not found.");
            }
            found[0].getAsJsonArray("Passes").remove(found[1]);
            return BackendServer.Reply.ok("Pass deleted successfully.", new JsonObject());
        });
        backend.route("/api/v1/getMonthlyPassReport", call -> report(backend, call.json()));
    }

    /** A new pass under the customer with that contact number (a new customer when there is none). */
    private static BackendServer.Reply issue(BackendServer backend, JsonObject request) throws Exception {
        String vehicleNo = request.get("VehicleNo").getAsString();
        int lastPassId = 0;
        int lastCustomerId = 0;
        JsonObject customer = null;
        for (JsonElement element : backend.array("customers")) {
            JsonObject each = element.getAsJsonObject();
            lastCustomerId = Math.max(lastCustomerId, each.get("ID").getAsInt());
            if (each.get("ContactNumber").getAsString().equals(request.get("ContactNumber").getAsString())) {
                customer = each;
            }
            for (JsonElement passElement : each.getAsJsonArray("Passes")) {
                JsonObject pass = passElement.getAsJsonObject();
                lastPassId = Math.max(lastPassId, pass.get("ID").getAsInt());
                if (pass.get("VehicleNo").getAsString().equalsIgnoreCase(vehicleNo) && pass.get("IsActive").getAsBoolean()) {
                    return BackendServer.Reply.error(400, "An active pass already exists for " + vehicleNo + ".");
                }
            }
        }
        JsonObject area = backend.state.getAsJsonObject("parkingArea");
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("ID", lastCustomerId + 1);
            customer.add("Name", request.get("Name"));
            customer.add("ContactNumber", request.get("ContactNumber"));
            customer.add("ContactEmail", request.get("ContactEmail"));
            customer.addProperty("AddressLine", "");
            customer.add("DistributorID", area.get("DistributorID"));
            customer.addProperty("ParkingZoneID", BackendServer.decrypt(request.get("ParkingZoneID").getAsString()));
            customer.addProperty("ParkingAreaID", BackendServer.decrypt(request.get("ParkingAreaID").getAsString()));
            customer.add("ParkingAreaName", area.get("ParkingAreaName"));
            customer.add("Passes", new JsonArray());
            backend.array("customers").add(customer);
        }
        JsonObject pass = new JsonObject();
        int id = lastPassId + 1;
        pass.addProperty("ID", id);
        pass.addProperty("PassIssueId", String.format(Locale.ENGLISH, "MP%06d", id));
        pass.add("CustomerID", customer.get("ID"));
        for (String key : new String[]{"VehicleNo", "VehicleType", "PlanID", "ValidityStart", "ValidityEnd", "ParkingDays",
                "TotalCost", "PaymentMethod", "CMRLCardUID", "Pass_Tagtype", "CompanyName", "IssuedBy"}) {
            pass.add(key, request.get(key));
        }
        pass.addProperty("IssuedOn", new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date()));
        pass.addProperty("IsActive", true);
        pass.addProperty("PassStatus", "1");
        customer.getAsJsonArray("Passes").add(pass);
        return BackendServer.Reply.ok("Pass issued successfully.", pass);
    }

    /** Each pass of the zone's customers that the search (contact, vehicle, status or issue date) keeps. */
    private static BackendServer.Reply report(BackendServer backend, JsonObject request) throws Exception {
        String zoneId = BackendServer.decrypt(URLDecoder.decode(request.get("ParkingZoneID").getAsString(), "UTF-8"));
        String searchBy = request.get("SearchBy").getAsString();
        String searchName = request.get("SearchName").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.array("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (!customer.get("ParkingZoneID").getAsString().equals(zoneId)) {
                continue;
            }
            for (JsonElement passElement : customer.getAsJsonArray("Passes")) {
                JsonObject pass = passElement.getAsJsonObject();
                if (!kept(customer, pass, searchBy, searchName)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("PassID", pass.get("PassIssueId"));
                row.add("VehicleType", pass.get("VehicleType"));
                row.add("ContactNumber", customer.get("ContactNumber"));
                row.add("ToDate", pass.get("ValidityEnd"));
                row.add("Name", customer.get("Name"));
                row.add("VehicleNo", pass.get("VehicleNo"));
                rows.add(row);
            }
        }
        return BackendServer.Reply.ok("Report received successfully.", rows);
    }

    private static boolean kept(JsonObject customer, JsonObject pass, String searchBy, String searchName) throws Exception {
        boolean noText = searchName.isEmpty() || searchName.equals("0");
        switch (searchBy) {
            case "ContactNumber":
                return noText || customer.get("ContactNumber").getAsString().contains(searchName);
            case "VehicleNo":
                return noText || pass.get("VehicleNo").getAsString().toLowerCase(Locale.ENGLISH).contains(searchName.toLowerCase(Locale.ENGLISH));
            case "ActiveStatus":
                return pass.get("IsActive").getAsBoolean() == searchName.equals("1");
            case "PassDate":
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(searchName).equals(BackendServer.day(pass.get("IssuedOn").getAsString()));
            default:
                return true;
        }
    }

    /** Whether the customer field, or a field of one of its passes, named searchBy holds the term. */
    private static boolean matches(JsonObject customer, String searchBy, String term) {
        if (customer.has(searchBy)) {
            return customer.get(searchBy).getAsString().toLowerCase(Locale.ENGLISH).contains(term);
        }
        for (JsonElement element : customer.getAsJsonArray("Passes")) {
            JsonElement value = element.getAsJsonObject().get(searchBy);
            if (value != null && value.getAsString().toLowerCase(Locale.ENGLISH).contains(term)) {
                return true;
            }
        }
        return false;
    }

    /** The customer and the pass with that ID, or null. */
    private static JsonObject[] find(BackendServer backend, String passId) {
        for (JsonElement element : backend.array("customers")) {
            for (JsonElement passElement : element.getAsJsonObject().getAsJsonArray("Passes")) {
                if (passElement.getAsJsonObject().get("ID").getAsString().equals(passId)) {
                    return new JsonObject[]{element.getAsJsonObject(), passElement.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject vehicleType(BackendServer backend, String planId, String vehicleType) {
        for (JsonElement element : backend.array("passVehicleTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (type.get("TerriffId").getAsString().equals(planId) && type.get("VehicleType").getAsString().equalsIgnoreCase(vehicleType)) {
                return type;
            }
        }
        return null;
    }
}
