/*
 * Runs one pass through DbOper with a fresh user. It adds the user, creates two keys, and fetches
 * one of them by id and by name plus version. It then activates and updates that key, lists the
 * user's keys and the key's version history, and finally revokes, destroys and deletes it. Each
 * step prints its status and message through print.
 */
import java.util.HashMap;
import java.util.Map;

import klms.db.DbOper;
import klms.model.objects.Credential;
import klms.request.CreateKeyRequest;
import klms.request.GetKeyRequest;
import klms.request.ListHistoryKeysRequest;
import klms.request.ListKeysRequest;
import klms.request.OperKeyRequest;
import klms.response.CreateKeyResponse;
import klms.response.GetKeyResponse;
import klms.response.ListKeysResponse;
import klms.response.OperKeyResponse;

/**
 * A caller's use of DbOper: java -cp ... example/Example.java [jdbc-url]
 */
public class Example {
    public static void main(String[] args) {
        Map<String, String> properties = new HashMap<>();
        // With no argument the map stays empty, and no JDBC URL is handed to DbOper.
        if (args.length > 0) {
            properties.put("javax.persistence.jdbc.url", args[0]);
        }
        DbOper db = new DbOper(properties);
        // Appending the current millisecond count gives each run a distinct user name.
        String user = "alice" + System.currentTimeMillis();

        db.addUser(new Credential(user, "secret"));
        System.out.println("getUser: " + db.getUser(user));

        CreateKeyRequest create = new CreateKeyRequest();
        create.setUserName(user);
        create.setKeyName(user + "-payments");
        create.setKeyMaterial("00112233445566778899aabbccddeeff");
        CreateKeyResponse created = db.addKey(create);
        print("addKey", created.getStatus(), created.getMsg());
        // The same request object is reused with only the key name changed, so the second key
        // shares its user and key material with the first.
        create.setKeyName(user + "-backup");
        CreateKeyResponse second = db.addKey(create);
        print("addKey", second.getStatus(), second.getMsg());

        GetKeyRequest get = new GetKeyRequest();
        // The id comes from the first addKey response, so this and every later id-based step
        // depend on that response carrying a managed object.
        get.setKeyId(created.getManagedObj().getS_uniqueIdentifier());
        GetKeyResponse byId = db.getKey(get);
        print("getKey by id", byId.getStatus(), byId.getMsg());
        // A fresh request keeps the id set above out of the lookup by name and version.
        get = new GetKeyRequest();
        get.setKeyName(user + "-payments");
        get.setKeyVersion(1);
        GetKeyResponse byName = db.getKey(get);
        print("getKey by name and version", byName.getStatus(), byName.getMsg());

        OperKeyRequest oper = new OperKeyRequest();
        // Revoke, destroy and delete below reuse this same request and key id.
        oper.setKeyId(created.getManagedObj().getS_uniqueIdentifier());
        OperKeyResponse result = db.activateKey(oper);
        print("activateKey", result.getStatus(), result.getMsg());
        // updateKey gets exactly the request activateKey got, since no field changes in between.
        result = db.updateKey(oper);
        print("updateKey", result.getStatus(), result.getMsg());

        ListKeysRequest list = new ListKeysRequest();
        list.setUserName(user);
        list.setPageNumber(1);
        list.setPageSize(10);
        ListKeysResponse keys = db.getKeyList(list);
        print("getKeyList (" + keys.getTotalCount() + " keys)", keys.getStatus(), keys.getMsg());
        ListHistoryKeysRequest history = new ListHistoryKeysRequest();
        history.setKeyName(user + "-payments");
        history.setPageNumber(1);
        history.setPageSize(10);
        keys = db.getHistoryKeyList(history);
        print("getHistoryKeyList (" + keys.getTotalCount() + " versions)", keys.getStatus(), keys.getMsg());

        result = db.revokeKey(oper);
        print("revokeKey", result.getStatus(), result.getMsg());
        result = db.destroyKey(oper);
        print("destroyKey", result.getStatus(), result.getMsg());
        result = db.deleteKey(oper);
        print("deleteKey", result.getStatus(), result.getMsg());
    }

    /**
     * Prints one line per step, e.g. step "revokeKey", status 3, msg "x" gives "revokeKey: status
     * 3, x".
     */
    private static void print(String step, int status, String msg) {
        System.out.println(step + ": status " + status + ", " + msg);
    }
}
