/*
 * Stand-in for the app's REST API (the real host can't be reached here). A JDK HttpServer on
 * 127.0.0.1 and a free port, with its state in memory, seeded from stubs/standin/seed.json. It
 * answers each endpoint that the services call with the envelope RestParser reads for it, and
 * does the work: checks passwords, filters, pages and stores changes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn {

    private static final String NOT_AUTHORISED = "You are not authorised.";
    private final Gson mGson = new Gson();
    private final JsonObject mData;
    private final HttpServer mServer;
    /** Each request's path and parameters, in order, for the tests to read. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ApiStandIn(String seedPath) throws IOException {
        mData = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** A request's parameters: query string, form fields and multipart text parts, by name. */
    static class Request {
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        String get(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Request request = parse(exchange);
            requests.add(request.path + " " + request.params + " files=" + request.files.keySet());
            answer = route(request);
        } catch (RuntimeException e) {
            answer = envelope(500, "Serverfejl: " + e.getMessage(), null);
        }
        byte[] bytes = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(Request r) {
        String p = r.path;
        switch (p) {
            case "Crew/Login":
                return login(r);
            case "Crew/api_get_profile_and_interest":
            case "Crew/update_profile_and_interest":
            case "Crew/viewProfile":
            case "Crew/interest_listing_api":
            case "Crew/delete_user":
                return profile(r);
            case "users/forgot_password":
                return forgotPassword(r);
            case "admin/Api/V1/teams/my_teams":
                return myTeams(r);
            case "admin/Api/V1/teams/team_eligibility":
                return eligibility(r);
            case "admin/Api/V1/teams/change_team":
                return changeTeam(r);
            case "admin/Api/V1/jobs/getjobs":
                return getJobs(r);
            case "admin/Api/V1/jobs/add_job":
                return saveJob(r, null);
            case "admin/Api/V1/jobs/edit_job":
                return saveJob(r, byId("jobs", r.get("job_id")));
            case "admin/Api/V1/jobs/delete_job":
                return deleteJob(r);
            case "admin/Api/V1/events/get_calendar_event_count":
                return calendar(r);
            case "admin/Api/V1/events/get_team_event_by_day":
                return eventsOfDay(r);
            case "admin/Api/V1/events/my_events":
                return myEvents(r.get("user_id"), r, false);
            case "admin/Api/V1/users/member_event":
                return myEvents(str(userBy("member_number", r.get("member_number")), "id"), r, true);
            case "admin/Api/V1/events/join_event":
            case "admin/Api/V1/events/leave_event":
            case "admin/Api/V1/events/event_waitinglist_action":
                return eventAction(r);
            case "admin/Api/V1/events/get_event_volunteers":
                return volunteers(r);
            case "admin/Api/V1/events/team_locations":
                return locations(r);
            case "admin/Api/V1/users/team_members":
                return members(r);
            case "applicants/search_applicants":
                return applicants(r.get("tl_id"), r.get("job_id"), r.get("q"));
            case "admin/Api/V1/jobs/delete_applicants":
                return deleteApplicants(r);
            case "admin/Api/V1/jobs/applyforjob":
                return apply(r);
            default:
                if (p.matches("admin/Api/V1/jobs/[^/]+/[^/]+")) {
                    String[] parts = p.split("/");
                    return applicants(parts[4], parts[5], null);
                }
                return envelope(404, "Ukendt adresse: " + p, null);
        }
    }

    // ---- users and teams ----

    private JsonObject login(Request r) {
        JsonObject user = userBy("email", r.get("username"));
        if (user == null || !str(user, "password").equals(r.get("password"))) {
            return envelope(401, "Forkert e-mail eller adgangskode.", null);
        }
        return envelope(200, "Du er logget ind.", userDetails(user));
    }

    /** The profile calls: each asks by user_id; the update stores the change, the delete removes the user. */
    private JsonObject profile(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        if (user == null) {
            return envelope(404, "Brugeren findes ikke.", null);
        }
        JsonObject interests = user.getAsJsonObject("interests");
        switch (r.path) {
            case "Crew/update_profile_and_interest":
                if (r.get("name") == null || r.get("name").trim().isEmpty()) {
                    return envelope(400, "Navn skal udfyldes.", null);
                }
                for (String key : new String[]{"name", "mobile", "description"}) {
                    if (r.get(key) != null) user.addProperty(key, r.get(key));
                }
                for (String key : new String[]{"jobtypes", "workweeks"}) {
                    if (r.get(key) != null) interests.add(key, mGson.toJsonTree(r.get(key).isEmpty() ? new String[0] : r.get(key).split(",")));
                }
                return envelope(200, "Din profil er gemt.", userDetails(user));
            case "Crew/delete_user":
                mData.getAsJsonArray("users").remove(user);
                JsonObject gone = new JsonObject();
                gone.add("user_id", user.get("id"));
                return envelope(200, "Din konto er slettet.", gone);
            case "Crew/viewProfile":
                return envelope(200, "OK", interestTitles(user));
            default:
                JsonObject body = new JsonObject();
                JsonObject data = new JsonObject();
                for (String key : new String[]{"name", "email", "mobile", "description"}) {
                    data.add(key, user.get(key));
                }
                body.add("user_data", data);
                body.add("jobtypes", mData.get("jobtypes"));
                body.add("workweeks", mData.get("workweeks"));
                body.add("selected_jobtypes", interests.get("jobtypes"));
                body.add("selected_workweeks", interests.get("workweeks"));
                JsonArray listing = new JsonArray();
                listing.add(interestTitles(user));
                body.add("user_interest_array", listing);
                return envelope(200, "OK", body);
        }
    }

    /** The user's interests as titles (InterestListData). */
    private JsonObject interestTitles(JsonObject user) {
        JsonObject listed = new JsonObject();
        listed.add("name", user.get("name"));
        for (String key : new String[]{"jobtypes", "workweeks"}) {
            JsonArray titles = new JsonArray();
            for (JsonElement id : user.getAsJsonObject("interests").getAsJsonArray(key)) {
                titles.add(byId(key, id.getAsString()).get("title"));
            }
            listed.add(key, titles);
        }
        return listed;
    }

    private JsonObject forgotPassword(Request r) {
        JsonObject user = userBy("email", r.get("username"));
        if (user == null) {
            return dataEnvelope(404, "Der findes ingen bruger med den e-mail.", "data", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("email", str(user, "email"));
        return dataEnvelope(200, "Vi har sendt dig en e-mail med et link til en ny adgangskode.", "data", data);
    }

    private JsonObject myTeams(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        if (user == null) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        return envelope(200, "Teams hentet", userTeams(user));
    }

    private JsonObject eligibility(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        JsonObject team = byId("teams", r.get("team_id"));
        if (user == null || team == null || !memberOf(user, str(team, "id"))) {
            return dataEnvelope(401, NOT_AUTHORISED, "data", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", team.get("eligible").getAsBoolean());
        return dataEnvelope(200, "OK", "data", data);
    }

    private JsonObject changeTeam(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        if (user == null || !memberOf(user, r.get("team_id"))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        user.addProperty("memba_team_id", r.get("team_id"));
        return envelope(200, "Team skiftet", userDetails(user));
    }

    /** The user as the app's UserDetails reads it, with the teams and the user's role in each. */
    private JsonObject userDetails(JsonObject user) {
        JsonObject details = new JsonObject();
        for (String key : new String[]{"id", "name", "email", "mobile", "description", "memba_team_id", "member_number", "event_level_feature"}) {
            details.add(key, user.get(key));
        }
        details.add("user_teams", userTeams(user));
        return details;
    }

    private JsonArray userTeams(JsonObject user) {
        JsonArray teams = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("teams")) {
            JsonObject team = new JsonObject();
            team.add("id", id);
            team.add("team", byId("teams", id.getAsString()).get("team"));
            team.add("role", user.getAsJsonObject("roles").get(id.getAsString()));
            teams.add(team);
        }
        return teams;
    }

    private static boolean memberOf(JsonObject user, String teamId) {
        return user.getAsJsonArray("teams").contains(new JsonPrimitive(teamId));
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String nextId(String list) {
        int id = 0;
        for (JsonElement e : mData.getAsJsonArray(list)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(id + 1);
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : mData.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- jobs ----

    private JsonObject getJobs(Request r) {
        int page = Integer.parseInt(r.get("page") == null ? "1" : r.get("page"));
        int size = mData.get("page_size").getAsInt();
        List<String> types = r.all("jobtype[]");
        List<String> weeks = r.all("jobweeks[]");
        String leader = r.get("team_leader");
        JsonArray matching = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (leader != null && !leader.isEmpty() && !leader.equals(str(job, "team_leader"))) continue;
            if (!types.isEmpty() && !types.contains(str(job, "jobtype"))) continue;
            if (!weeks.isEmpty() && !intersects(job.getAsJsonArray("jobweeks"), weeks)) continue;
            matching.add(job);
        }
        JsonArray pageJobs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) {
            pageJobs.add(matching.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("jobs", pageJobs);
        body.add("jobtypes", mData.get("jobtypes"));
        body.add("workweeks", mData.get("workweeks"));
        return envelope(200, "Job hentet", body);
    }

    /** Creates a job (job == null) or edits it; only the job's team leader may edit. */
    private JsonObject saveJob(Request r, JsonObject job) {
        JsonObject leader = userBy("id", r.get("team_leader"));
        boolean leads = leader != null && "2".equals(str(leader.getAsJsonObject("roles"), r.get("team_id")));
        if (!leads || (r.path.endsWith("edit_job") && (job == null || !str(job, "team_leader").equals(r.get("team_leader"))))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        String title = r.get("title");
        if (title == null || title.trim().isEmpty()) {
            return envelope(400, "Jobbet skal have en titel.", null);
        }
        if (job == null) {
            job = new JsonObject();
            job.addProperty("id", nextId("jobs"));
            JsonArray jobs = new JsonArray();
            jobs.add(job);
            jobs.addAll(mData.getAsJsonArray("jobs"));
            mData.add("jobs", jobs);
        }
        for (String part : new String[]{"title", "status", "jobtype", "hours", "description", "startdate",
                "enddate", "team_leader", "team_name", "demands", "team_id"}) {
            job.addProperty(part, r.get(part));
        }
        JsonArray weeks = new JsonArray();
        for (Map.Entry<String, List<String>> param : r.params.entrySet()) {
            if (param.getKey().startsWith("jobweeks[")) {
                weeks.add(param.getValue().get(0));
            }
        }
        job.add("jobweeks", weeks);
        if (r.files.containsKey("image")) {
            job.addProperty("image", "uploads/job_" + str(job, "id") + ".jpg");
        }
        return envelope(200, r.path.endsWith("add_job") ? "Jobbet er oprettet." : "Jobbet er gemt.", job);
    }

    private JsonObject deleteJob(Request r) {
        JsonObject job = byId("jobs", r.get("job_id"));
        if (job == null || !str(job, "team_leader").equals(r.get("team_leader"))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        mData.getAsJsonArray("jobs").remove(job);
        JsonObject body = new JsonObject();
        body.addProperty("job_id", str(job, "id"));
        return envelope(200, "Jobbet er slettet.", body);
    }

    // ---- shifts ----

    /** The team's shifts that the user may see, at the chosen locations (comma-separated ids). */
    private List<JsonObject> teamEvents(Request r, String userId) {
        JsonObject user = userBy("id", userId);
        String team = r.get("team_id");
        if (user == null || !memberOf(user, team)) {
            return null;
        }
        String chosen = r.get("locations");
        List<String> locations = chosen == null || chosen.isEmpty() ? null : java.util.Arrays.asList(chosen.split(","));
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : mData.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (team.equals(str(event, "team_id")) && (locations == null || locations.contains(str(event, "location_id")))) {
                events.add(event);
            }
        }
        return events;
    }

    private JsonObject calendar(Request r) {
        List<JsonObject> events = teamEvents(r, r.get("user_id"));
        if (events == null) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (JsonObject event : events) {
            counts.merge(str(event, "date"), 1, Integer::sum);
        }
        JsonArray dates = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject date = new JsonObject();
            date.addProperty("date", count.getKey());
            date.addProperty("count", count.getValue());
            dates.add(date);
        }
        return envelope(200, "OK", dates);
    }

    private JsonObject eventsOfDay(Request r) {
        String userId = r.get("user_id");
        List<JsonObject> events = teamEvents(r, userId);
        if (events == null) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        JsonArray day = new JsonArray();
        for (JsonObject event : events) {
            if (str(event, "date").equals(r.get("date"))) {
                JsonObject row = new JsonObject();
                row.add("event", shift(event));
                row.add("level", level(event, userId));
                day.add(row);
            }
        }
        return envelope(200, "OK", day);
    }

    /** The user's own shifts (my_events), or a member's (member_event, in the members envelope). */
    private JsonObject myEvents(String userId, Request r, boolean memberEnvelope) {
        List<JsonObject> events = teamEvents(r, userId);
        if (events == null) {
            return memberEnvelope ? dataEnvelope(401, NOT_AUTHORISED, "members", null) : envelope(401, NOT_AUTHORISED, null);
        }
        JsonArray mine = new JsonArray();
        for (JsonObject event : events) {
            if (event.getAsJsonArray("participants").contains(new JsonPrimitive(userId))) {
                mine.add(shift(event));
            }
        }
        return memberEnvelope ? dataEnvelope(200, "OK", "members", mine) : envelope(200, "OK", mine);
    }

    /** A shift as the app's EventData reads it. */
    private JsonObject shift(JsonObject event) {
        JsonObject shift = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "date", "from_time", "end_time"}) {
            shift.add(key, event.get(key));
        }
        shift.add("location", byId("locations", str(event, "location_id")).get("title"));
        return shift;
    }

    /** What the user may do with the shift: join, leave, or go on or off its waiting list. */
    private static JsonObject level(JsonObject event, String userId) {
        JsonPrimitive user = new JsonPrimitive(userId);
        boolean joined = event.getAsJsonArray("participants").contains(user);
        boolean full = event.getAsJsonArray("participants").size() >= event.get("capacity").getAsInt();
        JsonObject join = new JsonObject();
        join.addProperty("status", !joined && !full);
        JsonObject level = new JsonObject();
        level.add("join", join);
        level.addProperty("leave_event", joined);
        level.addProperty("event_full", full);
        level.addProperty("show_waitinglist", full && !joined);
        level.addProperty("in_waitinglist", event.getAsJsonArray("waitinglist").contains(user));
        level.addProperty("event_level_status_title", event.getAsJsonArray("high_level").contains(user) ? "Ansvarlig" : "Frivillig");
        return level;
    }

    /** Joins, leaves, or goes on or off the waiting list of a shift of one of the user's teams. */
    private JsonObject eventAction(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        JsonObject event = byId("events", r.get("event_id"));
        if (user == null || event == null || !memberOf(user, str(event, "team_id"))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        JsonPrimitive id = new JsonPrimitive(str(user, "id"));
        JsonArray participants = event.getAsJsonArray("participants");
        JsonArray waiting = event.getAsJsonArray("waitinglist");
        JsonObject level = level(event, str(user, "id"));
        JsonObject done = new JsonObject();
        done.add("event_id", event.get("id"));
        if (r.path.endsWith("join_event")) {
            if (!level.getAsJsonObject("join").get("status").getAsBoolean()) {
                return envelope(400, participants.contains(id) ? "Du er allerede tilmeldt vagten." : "Vagten er fuld.", null);
            }
            participants.add(id);
            waiting.remove(id);
            return envelope(200, "Du er tilmeldt vagten.", done);
        }
        if (r.path.endsWith("leave_event")) {
            if (!participants.contains(id)) {
                return envelope(400, "Du er ikke tilmeldt vagten.", null);
            }
            if (event.getAsJsonArray("high_level").contains(id) && !"yes".equals(r.get("leave_high_level"))) {
                JsonObject key = new JsonObject();
                key.addProperty("ResponseAdditionalKey", "high_level");
                JsonArray body = new JsonArray();
                body.add(key);
                return envelope(420, "Du er ansvarlig for vagten. Vil du stadig afmelde dig?", body);
            }
            participants.remove(id);
            event.getAsJsonArray("high_level").remove(id);
            return envelope(200, "Du er afmeldt vagten.", done);
        }
        if ("add".equals(r.get("action"))) {
            if (!level.get("show_waitinglist").getAsBoolean() || waiting.contains(id)) {
                return envelope(400, "Du kan ikke skrives på ventelisten.", null);
            }
            waiting.add(id);
            return envelope(200, "Du er skrevet på ventelisten.", done);
        }
        if (!waiting.remove(id)) {
            return envelope(400, "Du er ikke på ventelisten.", null);
        }
        return envelope(200, "Du er fjernet fra ventelisten.", done);
    }

    /** The participants of a shift, for a team leader of its team. */
    private JsonObject volunteers(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        JsonObject event = byId("events", r.get("event_id"));
        if (user == null || event == null || !"2".equals(str(user.getAsJsonObject("roles"), str(event, "team_id")))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        JsonArray people = new JsonArray();
        for (JsonElement id : event.getAsJsonArray("participants")) {
            people.add(userDetails(userBy("id", id.getAsString())));
        }
        JsonObject body = new JsonObject();
        body.add("participants", people);
        return envelope(200, "OK", body);
    }

    private JsonObject locations(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        if (user == null || !memberOf(user, r.get("team_id"))) {
            return envelope(401, NOT_AUTHORISED, null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("locations")) {
            if (r.get("team_id").equals(str(e.getAsJsonObject(), "team_id"))) {
                JsonObject location = new JsonObject();
                location.add("id", e.getAsJsonObject().get("id"));
                location.add("title", e.getAsJsonObject().get("title"));
                found.add(location);
            }
        }
        return envelope(200, "OK", found);
    }

    private JsonObject members(Request r) {
        JsonObject user = userBy("id", r.get("user_id"));
        if (user == null || !memberOf(user, r.get("team_id"))) {
            return dataEnvelope(401, NOT_AUTHORISED, "members", null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("users")) {
            if (memberOf(e.getAsJsonObject(), r.get("team_id"))) {
                found.add(userDetails(e.getAsJsonObject()));
            }
        }
        return dataEnvelope(200, "OK", "members", found);
    }

    // ---- applicants ----

    /** The job's applicants, for its team leader only; with a query, those whose name, e-mail or phone has it. */
    private JsonObject applicants(String teamLeader, String jobId, String query) {
        JsonObject job = byId("jobs", jobId);
        if (job == null) {
            return dataEnvelope(404, "Jobbet findes ikke.", "data", null);
        }
        if (!str(job, "team_leader").equals(teamLeader)) {
            return dataEnvelope(401, NOT_AUTHORISED, "data", null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("applicants")) {
            JsonObject applicant = e.getAsJsonObject();
            String text = (str(applicant, "name") + " " + str(applicant, "email") + " " + str(applicant, "phonenumber")).toLowerCase();
            if (jobId.equals(str(applicant, "job_id")) && (query == null || text.contains(query.toLowerCase()))) {
                found.add(applicant);
            }
        }
        JsonObject data = new JsonObject();
        data.add("applicants", found);
        return dataEnvelope(200, found.size() + " ansøgere", "data", data);
    }

    private JsonObject deleteApplicants(Request r) {
        List<JsonObject> gone = new ArrayList<>();
        for (String id : r.all("ids[]")) {
            JsonObject applicant = byId("applicants", id);
            JsonObject job = applicant == null ? null : byId("jobs", str(applicant, "job_id"));
            if (job == null || !str(job, "team_leader").equals(r.get("tl_id"))) {
                return dataEnvelope(401, NOT_AUTHORISED, "data", null);
            }
            gone.add(applicant);
        }
        for (JsonObject applicant : gone) {
            mData.getAsJsonArray("applicants").remove(applicant);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deleted", gone.size());
        return dataEnvelope(200, gone.size() + " ansøgere er slettet.", "data", data);
    }

    private JsonObject apply(Request r) {
        if (byId("jobs", r.get("job_id")) == null) {
            return envelope(404, "Jobbet findes ikke.", null);
        }
        if (r.get("name") == null || r.get("name").trim().isEmpty() || r.get("email") == null || !r.get("email").contains("@")) {
            return envelope(400, "Skriv dit navn og en gyldig e-mail.", null);
        }
        JsonObject applicant = new JsonObject();
        applicant.addProperty("id", nextId("applicants"));
        for (String part : new String[]{"job_id", "name", "email", "phonenumber", "message"}) {
            applicant.addProperty(part, r.get(part));
        }
        if (r.files.containsKey("image")) {
            applicant.addProperty("image", "uploads/applicant_" + str(applicant, "id") + ".jpg");
        }
        mData.getAsJsonArray("applicants").add(applicant);
        return envelope(200, "Tak for din ansøgning.", applicant);
    }

    // ---- helpers ----

    private static boolean intersects(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) {
            if (wanted.contains(v.getAsString())) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The ResponseDto envelope: code, message, body. */
    private static JsonObject envelope(int code, String message, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("body", body);
        return o;
    }

    /** The ViewApplicantsListDto envelope: http_code, message, and data (or another key). */
    private static JsonObject dataEnvelope(int code, String message, String key, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("http_code", code);
        o.addProperty("message", message);
        o.add(key, data);
        return o;
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request request = new Request(path);
        addForm(request, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            addMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            addForm(request, new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private static void addForm(Request request, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            request.add(name, value);
        }
    }

    private static void addMultipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name, bytes);
            } else {
                request.add(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
