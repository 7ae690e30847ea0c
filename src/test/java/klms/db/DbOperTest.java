/*
 * Integration tests drive DbOper through its request and response objects and check status codes,
 * messages and stored fields. One DbOper instance is shared by every test. Each test uses its own
 * user and key names, so counts don't depend on what other tests stored or on the order they run
 * in. Most failures come back as status codes in a response, but a duplicate user and page 0
 * throw. Loops check that the pool still works after those throws.
 */
package klms.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.PersistenceException;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;
import org.junit.BeforeClass;
import org.junit.Test;

import klms.model.objects.Credential;
import klms.model.objects.ManagedObj;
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
 * DbOper against the PostgreSQL server on this machine, in the database klmsdb_test, its tables made anew for each run.
 */
public class DbOperTest {
    /**
     * Opened once by open() and shared by all tests, so rows from one test stay visible to the
     * others for the whole run.
     */
    private static DbOper db;

    @BeforeClass
    public static void open() {
        Map<String, String> properties = new HashMap<>();
        properties.put("javax.persistence.jdbc.url", "jdbc:postgresql://127.0.0.1:5432/klmsdb_test");
        // "create" makes Hibernate drop and rebuild the schema when DbOper builds its factory, so
        // each run starts with empty tables.
        properties.put("hibernate.hbm2ddl.auto", "create");
        // Hibernate creates the interceptor from this class name, which is why the class below is
        // public, static and has a default constructor.
        properties.put("hibernate.session_factory.interceptor", RefusingInterceptor.class.getName());
        db = new DbOper(properties);
    }

    /** Refuses to save a key whose remark is "refused", with an exception that has no cause. */
    public static class RefusingInterceptor extends EmptyInterceptor {
        @Override
        public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
            // Returning false tells Hibernate the entity state was not changed. Throwing aborts
            // the save, and addKey must pass the message through as msg.
            if (entity instanceof ManagedObj && "refused".equals(((ManagedObj) entity).getRemark())) {
                throw new IllegalStateException("refused");
            }
            return false;
        }
    }

    /**
     * The status is asserted with the response message as the failure text, so a failed insert
     * shows the database's reason.
     */
    private static ManagedObj addKey(String userName, String keyName, int keyApplicationType) {
        CreateKeyRequest request = new CreateKeyRequest();
        request.setUserName(userName);
        request.setKeyName(keyName);
        request.setKeyApplicationType(keyApplicationType);
        request.setKeyMaterial("00112233445566778899aabbccddeeff");
        CreateKeyResponse response = db.addKey(request);
        assertEquals(response.getMsg(), klms.Error.SUCCESS.code, response.getStatus());
        return response.getManagedObj();
    }

    private static GetKeyResponse getKey(String keyId) {
        GetKeyRequest request = new GetKeyRequest();
        request.setKeyId(keyId);
        return db.getKey(request);
    }

    private static OperKeyRequest oper(String keyId) {
        OperKeyRequest request = new OperKeyRequest();
        request.setKeyId(keyId);
        return request;
    }

    /**
     * Every lifecycle refusal shares one code, so the message is the only way to tell which state
     * check failed.
     */
    private static void assertStateError(String message, OperKeyResponse response) {
        assertEquals(klms.Error.Key_State_Error.code, response.getStatus());
        assertEquals(message, response.getMsg());
    }

    @Test
    public void usersAreFoundByName() {
        Credential ann = new Credential("ann", "pw-ann");
        db.addUser(ann);
        db.addUser(new Credential("bob", "pw-bob"));
        // adding the same user again is refused; more such calls than Hibernate's pool has connections leave it usable
        for (int i = 0; i < 21; i++) {
            // Each duplicate insert of "ann" must throw, and 21 tries exceed the pool size, so a
            // leaked connection would surface here.
            assertThrows(PersistenceException.class, () -> db.addUser(ann));
        }

        assertEquals("pw-bob", db.getUser("bob").getPassword());
        // An unknown name yields null, not an exception.
        assertNull(db.getUser("nobody"));
    }

    @Test
    public void addKeySetsDefaultsAndReportsDatabaseErrors() throws Exception {
        // Application type 0 gives a symmetric key, version 1, state 1 and the mask "127".
        ManagedObj key = addKey("creator", "created", 0);
        assertEquals("SymmetricKey", key.getS_objectType());
        assertTrue(key.getS_uniqueIdentifier().startsWith("Symm"));
        assertEquals(Integer.valueOf(1), key.getS_keyVersion());
        assertEquals(Integer.valueOf(1), key.getS_state());
        assertEquals("127", key.getS_cryptographicUsageMask());
        // The stored hash is the SHA-256 of the material string's default-charset bytes, and
        // toString must not reveal the material.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("00112233445566778899aabbccddeeff".getBytes()),
                key.getKeyHash());
        assertFalse(key.toString(), key.toString().contains("00112233445566778899aabbccddeeff"));

        CreateKeyRequest request = new CreateKeyRequest();
        // An activation time one minute in the past makes the new key start in state 2 instead of
        // 1. The request has no user or name and still succeeds.
        request.setActivationDate(Long.toString(System.currentTimeMillis() - 60000));
        assertEquals(Integer.valueOf(2), db.addKey(request).getManagedObj().getS_state());

        // 300 NUL chars replaced by 'x' give a 300-character remark. The database rejects it, and
        // addKey returns Add_Key_Error with the database text instead of throwing.
        request.setRemark(new String(new char[300]).replace('\0', 'x'));
        CreateKeyResponse rejected = db.addKey(request);
        assertEquals(klms.Error.Add_Key_Error.code, rejected.getStatus());
        assertTrue(rejected.getMsg(), rejected.getMsg().contains("value too long"));

        request.setRemark("refused");
        rejected = db.addKey(request);
        assertEquals(klms.Error.Add_Key_Error.code, rejected.getStatus());
        // The interceptor's exception has no cause, so the message must be taken from the
        // exception itself.
        assertEquals("refused", rejected.getMsg());
    }

    @Test
    public void getKeyByIdOrByNameAndVersion() {
        ManagedObj key = addKey("getter", "fetched", 0);

        GetKeyResponse byId = getKey(key.getS_uniqueIdentifier());
        assertEquals(klms.Error.SUCCESS.code, byId.getStatus());
        assertEquals("fetched", byId.getManagedObj().getS_nameValue());

        GetKeyRequest byName = new GetKeyRequest();
        byName.setKeyName("fetched");
        byName.setKeyVersion(1);
        // The same key is found by name and version 1.
        assertEquals(key.getS_uniqueIdentifier(), db.getKey(byName).getManagedObj().getS_uniqueIdentifier());

        // An unknown id gives No_Key_Record with its standard message rather than an exception.
        GetKeyResponse unknown = getKey("no-such-key");
        assertEquals(klms.Error.No_Key_Record.code, unknown.getStatus());
        assertEquals(klms.Error.No_Key_Record.message, unknown.getMsg());
    }

    @Test
    public void listKeysFiltersAndPages() {
        addKey("lister", "list-a", 0);
        addKey("lister", "list-b", 2);
        addKey("lister", "list-c", 2);
        addKey("other", "list-d", 2);

        ListKeysRequest request = new ListKeysRequest();
        request.setUserName("lister");
        // "lister" owns 3 keys. With size 2, page 2 holds 1 key, totalCount is 3 and pages is
        // ceil(3/2) = 2.
        request.setPageNumber(2);
        request.setPageSize(2);
        ListKeysResponse page = db.getKeyList(request);
        assertEquals(klms.Error.SUCCESS.code, page.getStatus());
        assertEquals(1, page.getManagedObjs().size());
        assertEquals(3, page.getTotalCount());
        assertEquals(2, page.getPages());

        request.setPageNumber(1);
        // Type 2 matches list-b and list-c but not list-a. list-d has type 2 but belongs to
        // "other".
        request.setKeyApplicationType(2);
        assertEquals(2, db.getKeyList(request).getTotalCount());

        request.setKeyName("list-c");
        ListKeysResponse named = db.getKeyList(request);
        assertEquals(1, named.getTotalCount());
        assertEquals("list-c", named.getManagedObjs().get(0).getS_nameValue());
        // A filter that matches nothing gives No_Key_Record rather than an empty list.
        request.setKeyName("no-such-key");
        assertEquals(klms.Error.No_Key_Record.code, db.getKeyList(request).getStatus());
        request.setKeyName("list-c");

        // page 0 is refused; more such calls than Hibernate's pool has connections leave it usable
        request.setPageNumber(0);
        // The history request never has its page number set.
        ListHistoryKeysRequest history = new ListHistoryKeysRequest();
        history.setPageSize(2);
        for (int i = 0; i < 21; i++) {
            assertThrows(IllegalArgumentException.class, () -> db.getKeyList(request));
            assertThrows(IllegalArgumentException.class, () -> db.getHistoryKeyList(history));
        }
        request.setPageNumber(1);
        // After 42 thrown calls the same filter still returns list-c, so no connection was lost.
        assertEquals(1, db.getKeyList(request).getTotalCount());
    }

    @Test
    public void historyListsEveryVersionOfAName() {
        ManagedObj key = addKey("historian", "versioned", 0);
        addKey("historian", "unrelated", 0);
        // Rekeying "versioned" adds version 2 under the same name.
        db.updateKey(oper(key.getS_uniqueIdentifier()));

        ListHistoryKeysRequest request = new ListHistoryKeysRequest();
        request.setKeyName("versioned");
        request.setPageNumber(1);
        request.setPageSize(10);
        ListKeysResponse history = db.getHistoryKeyList(request);
        // Only the two versions of "versioned" count. "unrelated" from the same user is left out.
        assertEquals(2, history.getTotalCount());
        Set<Integer> versions = new HashSet<>();
        for (ManagedObj version : history.getManagedObjs()) {
            versions.add(version.getS_keyVersion());
        }
        // The versions are compared as a set because the list order is not checked.
        assertEquals(new HashSet<>(java.util.Arrays.asList(1, 2)), versions);

        request.setKeyName("no-such-key");
        assertEquals(klms.Error.No_Key_Record.code, db.getHistoryKeyList(request).getStatus());
    }

    @Test
    public void reKeyAddsANewVersionBesideTheOld() {
        ManagedObj key = addKey("rekeyer", "rekeyed", 0);
        assertEquals(klms.Error.SUCCESS.code, db.updateKey(oper(key.getS_uniqueIdentifier())).getStatus());

        GetKeyRequest second = new GetKeyRequest();
        second.setKeyName("rekeyed");
        second.setKeyVersion(2);
        ManagedObj newKey = db.getKey(second).getManagedObj();
        // The new version gets its own identifier, and the old id still loads version 1.
        assertNotEquals(key.getS_uniqueIdentifier(), newKey.getS_uniqueIdentifier());
        assertEquals(Integer.valueOf(1), getKey(key.getS_uniqueIdentifier()).getManagedObj().getS_keyVersion());

        // Rekeying an unknown id reports No_Key_Record.
        assertEquals(klms.Error.No_Key_Record.code, db.updateKey(oper("no-such-key")).getStatus());
    }

    @Test
    public void lifecycleGoesActivateRevokeDestroyInOrder() {
        String keyId = addKey("keeper", "lifecycle", 0).getS_uniqueIdentifier();
        // A new key is in state 1. Revoke needs the active state and destroy needs the deactivated
        // one, so both are refused.
        assertStateError("Object is not in Active State", db.revokeKey(oper(keyId)));
        assertStateError("Object is not in DeActive State", db.destroyKey(oper(keyId)));

        assertEquals(klms.Error.SUCCESS.code, db.activateKey(oper(keyId)).getStatus());
        // Activation moves 1 to 2, and a second activate is refused because the key is no longer
        // in state 1.
        assertEquals(Integer.valueOf(2), getKey(keyId).getManagedObj().getS_state());
        assertStateError("Object is not in PreActive State", db.activateKey(oper(keyId)));

        assertEquals(klms.Error.SUCCESS.code, db.revokeKey(oper(keyId)).getStatus());
        // Revoke moves 2 to 3.
        assertEquals(Integer.valueOf(3), getKey(keyId).getManagedObj().getS_state());

        assertEquals(klms.Error.SUCCESS.code, db.destroyKey(oper(keyId)).getStatus());
        ManagedObj destroyed = getKey(keyId).getManagedObj();
        // Destroy moves 3 to 5 and clears the key bytes while keeping the record.
        assertEquals(Integer.valueOf(5), destroyed.getS_state());
        assertNull(destroyed.getKeyByteString());
    }

    @Test
    public void deleteRemovesTheKey() {
        String keyId = addKey("deleter", "deleted", 0).getS_uniqueIdentifier();
        assertEquals(klms.Error.SUCCESS.code, db.deleteKey(oper(keyId)).getStatus());
        // After a delete the record is gone, and both a lookup and a second delete report
        // No_Key_Record.
        assertEquals(klms.Error.No_Key_Record.code, getKey(keyId).getStatus());
        assertEquals(klms.Error.No_Key_Record.code, db.deleteKey(oper(keyId)).getStatus());
    }
}
