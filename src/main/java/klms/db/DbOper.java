/*
 * Stores and queries user credentials and managed key objects through JPA, and wraps key results
 * in response objects that carry a klms.Error status code and message. Every public method opens
 * its own EntityManager and transaction from one shared factory, and clears and closes it before
 * returning. Lookups that find no row are reported as No_Key_Record rather than thrown, except in
 * addUser and the paging helper, which roll back and rethrow. Key state changes are made by
 * calling methods on the loaded, still-managed entity; the commit then writes any field changes
 * without an explicit merge. The list methods fetch one page and then run a separate count query
 * to fill in the paging totals.
 */
package klms.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import klms.exception.KLMSObjectNotActiveException;
import klms.exception.KLMSObjectNotDeactiveException;
import klms.exception.KLMSObjectNotPreActiveException;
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

public class DbOper{
    /**
     * The field is static, so every DbOper instance shares it, and constructing another DbOper
     * replaces the factory for all existing instances.
     */
    private static EntityManagerFactory emf;

    public DbOper() {
        emf = Persistence.createEntityManagerFactory("klmsdb");
    }

    /**
     * The properties map is passed to the persistence provider together with the "klmsdb" unit, so
     * it can override the connection settings of that unit.
     */
    public DbOper(Map properties) {
        emf = Persistence.createEntityManagerFactory("klmsdb",properties);
    }

    /**
     * On a RuntimeException the transaction is rolled back and the manager closed before the same
     * exception is rethrown to the caller.
     */
    public void addUser(Credential credential){
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            em.persist(credential);

            em.getTransaction().commit();
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            throw e;
        }
        em.clear();
        em.close();
    }

    /**
     * Returns null both when no credential has this username and when getSingleResult fails for
     * any other reason, such as several matching rows.
     */
    public Credential getUser(String userName){
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        String query = "select k from Credential k where k.username = :userName";
        TypedQuery<Credential> tq = em.createQuery(query, Credential.class);
        tq.setParameter("userName", userName);
        Credential credential;
        try {
            credential = tq.getSingleResult();
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            return null;
        }
        em.getTransaction().commit();
        em.clear();
        em.close();
        return credential;
    }

    /**
     * Looks up one key either by its unique identifier or, when keyId is null, by name plus
     * version. A missing or ambiguous match becomes No_Key_Record. The returned entity is detached
     * by clear(), so later changes to it are not tracked.
     */
    public GetKeyResponse getKey(GetKeyRequest request) {
        GetKeyResponse response = new GetKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        String query;
        // The same null check must pick both the query text and the matching parameter names,
        // because binding a name that the chosen query lacks would fail.
        if(request.getKeyId() == null){
            query = "select k from ManagedObj k where k.s_nameValue = :keyName"
                    + " AND k.s_keyVersion = :keyVersion";
        }else {
            query = "select k from ManagedObj k where k.s_uniqueIdentifier = :keyId";
        }

        TypedQuery<ManagedObj> tq = em.createQuery(query, ManagedObj.class);
        if(request.getKeyId() == null){
            tq.setParameter("keyName", request.getKeyName());
            tq.setParameter("keyVersion", request.getKeyVersion());
        }else {
            tq.setParameter("keyId", request.getKeyId());
        }
        ManagedObj managedObj;
        try {
            managedObj = tq.getSingleResult();
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        response.setManagedObj(managedObj);
        return response;
    }

    /**
     * Builds a criteria query from the optional filters, fetches one page through getPage, and
     * then calls countKey in a separate EntityManager to compute the totals.
     */
    public ListKeysResponse getKeyList(ListKeysRequest request) {
        List<Predicate> predicates = new ArrayList<Predicate>();
        ListKeysResponse response = new ListKeysResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<ManagedObj> cq = criteriaBuilder.createQuery(ManagedObj.class);
        Root<ManagedObj> rt = cq.from(ManagedObj.class);
        cq.select(rt);
        // Each filter is added only when set, so a null or empty string, or an application type of
        // 0, leaves that column unrestricted.
        if(request.getUserName() != null && !request.getUserName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("userName"),request.getUserName());
            predicates.add(predicate);
        }
        if(request.getKeyName() != null && !request.getKeyName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("s_nameValue"),request.getKeyName());
            predicates.add(predicate);
        }
        if(request.getKeyApplicationType() != 0){
            // The application type is compared as its decimal string, so a type of 3 matches the
            // stored value "3".
            Predicate  predicate = criteriaBuilder.equal(rt.get("keyApplicationType"),Integer.toString(request.getKeyApplicationType()));
            predicates.add(predicate);
        }
        // With no filters this is an empty predicate array, and the query then returns every
        // ManagedObj.
        cq.where(predicates.toArray(new Predicate[predicates.size()]));

        TypedQuery<ManagedObj> typedQuery = em.createQuery(cq);
        List<ManagedObj> managedObjs = getPage(em, typedQuery, request.getPageNumber(), request.getPageSize());
        em.getTransaction().commit();
        em.clear();
        em.close();
        // A page past the end returns an empty list but a nonzero count, so it still reports
        // SUCCESS with the real totals. Only a zero total gives No_Key_Record. countKey is
        // evaluated only when the page is empty, and again in the else branch.
        if(managedObjs.isEmpty() && countKey(request) == 0){
            response.setManagedObjs(managedObjs);
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            response.setPageNum(request.getPageNumber());
            response.setPageSize(request.getPageSize());
            response.setTotalCount(0);
            response.setPages(0);
        }else {
            response.setManagedObjs(managedObjs);
            response.setStatus(klms.Error.SUCCESS.code);
            response.setMsg(klms.Error.SUCCESS.message);
            response.setPageNum(request.getPageNumber());
            response.setPageSize(request.getPageSize());
            Integer totalCount = countKey(request);
            response.setTotalCount(totalCount);
            // The page count rounds up: 25 rows with a pageSize of 10 gives ceil(2.5) = 3 pages.
            response.setPages((int)Math.ceil((float)totalCount / (float)request.getPageSize()));
        }

        return response;
    }

    /**
     * Follows the same page-then-count flow as getKeyList, but filters only by key name, and uses
     * countHistoryKey for the totals.
     */
    public ListKeysResponse getHistoryKeyList(ListHistoryKeysRequest request) {
        ListKeysResponse response = new ListKeysResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<ManagedObj> cq = criteriaBuilder.createQuery(ManagedObj.class);
        Root<ManagedObj> rt = cq.from(ManagedObj.class);
        cq.select(rt);
        if(request.getKeyName() != null && !request.getKeyName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("s_nameValue"),request.getKeyName());
            // A single predicate is passed directly here; countHistoryKey must apply the same
            // key-name filter so that the totals match the listed rows.
            cq.where(predicate);
        }
        TypedQuery<ManagedObj> typedQuery = em.createQuery(cq);
        List<ManagedObj> managedObjs = getPage(em, typedQuery, request.getPageNumber(), request.getPageSize());
        em.getTransaction().commit();
        em.clear();
        em.close();
        if(managedObjs.isEmpty() && countHistoryKey(request) == 0){
            response.setManagedObjs(managedObjs);
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            response.setPageNum(request.getPageNumber());
            response.setPageSize(request.getPageSize());
            response.setTotalCount(0);
            response.setPages(0);
        }else {
            response.setManagedObjs(managedObjs);
            response.setStatus(klms.Error.SUCCESS.code);
            response.setMsg(klms.Error.SUCCESS.message);
            response.setPageNum(request.getPageNumber());
            response.setPageSize(request.getPageSize());
            Integer totalCount = countHistoryKey(request);
            response.setTotalCount(totalCount);
            response.setPages((int)Math.ceil((float)totalCount / (float)request.getPageSize()));
        }

        return response;
    }

    /**
     * Builds the entity from the request and persists it. On success the response carries the
     * entity, which the persist has made managed and which is then detached by clear().
     */
    public CreateKeyResponse addKey(CreateKeyRequest request) {
        CreateKeyResponse response = new CreateKeyResponse();
        ManagedObj managedObj = new ManagedObj(request);

        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            em.persist(managedObj);
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            // report the message of the innermost cause
            Throwable next = e;
            // next starts non-null and is only replaced by a non-null cause, so the loop always
            // ends by returning from inside the catch. Execution reaches the lines after the catch
            // only when the commit succeeded.
            while (next != null) {
                if (next.getCause() == null) {
                    klms.Error error = klms.Error.Add_Key_Error.setMessage(next.getMessage());
                    response.setStatus(error.code);
                    response.setMsg(error.message);
                    return response;
                } else {
                    next = next.getCause();
                }
            }
        }
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        response.setManagedObj(managedObj);
        return response;
    }

    /**
     * Loads the key by id in this transaction and persists the object returned by reKey. Any
     * changes reKey made to the loaded entity are also written at commit, because that entity is
     * still managed.
     */
    public OperKeyResponse updateKey(OperKeyRequest request) {
        OperKeyResponse response = new OperKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ManagedObj managedObj;
        try {
            managedObj = getKey(request,em);
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }

        // Only the key lookup is guarded; an exception from reKey, persist or commit propagates to
        // the caller.
        ManagedObj newKey = managedObj.reKey();
        em.persist(newKey);
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        return response;
    }

    /**
     * activate() changes the managed entity in place, and the commit below is what saves the new
     * state.
     */
    public OperKeyResponse activateKey(OperKeyRequest request) {
        OperKeyResponse response = new OperKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ManagedObj managedObj ;
        try {
            managedObj = getKey(request,em);
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }

        try {
            managedObj.activate();
        } catch (KLMSObjectNotPreActiveException e) {
            // The transaction is committed rather than rolled back on a state error, so anything
            // activate() changed before throwing is saved, and the error message comes from the
            // exception.
            em.getTransaction().commit();
            em.clear();
            em.close();
            klms.Error error = klms.Error.Key_State_Error.setMessage(e.getMessage());
            response.setStatus(error.code);
            response.setMsg(error.message);
            return response;
        }
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        return response;
    }

    /**
     * Follows the same load, change state, commit pattern as activateKey, using revoke() and its
     * KLMSObjectNotActiveException.
     */
    public OperKeyResponse revokeKey(OperKeyRequest request) {
        OperKeyResponse response = new OperKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ManagedObj managedObj;
        try {
            managedObj = getKey(request,em);
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }

        try {
            managedObj.revoke();
        } catch (KLMSObjectNotActiveException e) {
            em.getTransaction().commit();
            em.clear();
            em.close();
            klms.Error error = klms.Error.Key_State_Error.setMessage(e.getMessage());
            response.setStatus(error.code);
            response.setMsg(error.message);
            return response;
        }
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        return response;
    }

    /**
     * Follows the same load, change state, commit pattern as activateKey, using destroy() and its
     * KLMSObjectNotDeactiveException.
     */
    public OperKeyResponse destroyKey(OperKeyRequest request) {
        OperKeyResponse response = new OperKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ManagedObj managedObj;
        try {
            managedObj = getKey(request,em);
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }

        try {
            managedObj.destroy();
        } catch (KLMSObjectNotDeactiveException e) {
            em.getTransaction().commit();
            em.clear();
            em.close();
            klms.Error error = klms.Error.Key_State_Error.setMessage(e.getMessage());
            response.setStatus(error.code);
            response.setMsg(error.message);
            return response;
        }
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        return response;
    }

    /**
     * remove needs the managed instance loaded in this same EntityManager, which is why the lookup
     * and the removal share one transaction.
     */
    public OperKeyResponse deleteKey(OperKeyRequest request) {
        OperKeyResponse response = new OperKeyResponse();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ManagedObj managedObj;
        try {
            managedObj = getKey(request,em);
        } catch (Exception e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            response.setStatus(klms.Error.No_Key_Record.code);
            response.setMsg(klms.Error.No_Key_Record.message);
            return response;
        }
        em.remove(managedObj);
        em.getTransaction().commit();
        em.clear();
        em.close();
        response.setStatus(klms.Error.SUCCESS.code);
        response.setMsg(klms.Error.SUCCESS.message);
        return response;
    }

    /**
     * On failure it rolls back and closes the caller's EntityManager before rethrowing, so callers
     * must not touch em after an exception from here.
     */
    private List<ManagedObj> getPage(EntityManager em, TypedQuery<ManagedObj> typedQuery, int pageNumber, int pageSize) {
        try {
            // pageNumber is 1-based: page 3 with size 10 skips 20 rows and returns at most 10. A
            // pageNumber below 1 gives a negative offset, which setFirstResult rejects with
            // IllegalArgumentException.
            typedQuery.setFirstResult((pageNumber-1)*pageSize);
            typedQuery.setMaxResults(pageSize);
            return typedQuery.getResultList();
        } catch (RuntimeException e) {
            em.getTransaction().rollback();
            em.clear();
            em.close();
            throw e;
        }
    }

    /**
     * Runs inside the caller's EntityManager and transaction, so the returned entity stays managed
     * and later changes to it are flushed at the caller's commit.
     */
    private ManagedObj getKey(OperKeyRequest request,EntityManager em){
        String query = "select k from ManagedObj k where k.s_uniqueIdentifier = :keyId";
        TypedQuery<ManagedObj> tq = em.createQuery(query, ManagedObj.class);
        tq.setParameter("keyId", request.getKeyId());
        // getSingleResult throws NoResultException when no row matches and
        // NonUniqueResultException when several do; callers catch both as a missing key.
        return tq.getSingleResult();
    }

    /**
     * These filters must stay identical to the ones in getKeyList, or the reported totals and page
     * count will not match the listed rows.
     */
    public Integer countKey(ListKeysRequest request) {
        List<Predicate> predicates = new ArrayList<Predicate>();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<Long> cq = criteriaBuilder.createQuery(Long.class);
        Root<ManagedObj> rt = cq.from(ManagedObj.class);
        cq.select(criteriaBuilder.count(rt));
        if(request.getUserName() != null && !request.getUserName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("userName"),request.getUserName());
            predicates.add(predicate);
        }
        if(request.getKeyName() != null && !request.getKeyName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("s_nameValue"),request.getKeyName());
            predicates.add(predicate);
        }
        if(request.getKeyApplicationType() != 0){
            Predicate  predicate = criteriaBuilder.equal(rt.get("keyApplicationType"),Integer.toString(request.getKeyApplicationType()));
            predicates.add(predicate);
        }
        cq.where(predicates.toArray(new Predicate[predicates.size()]));

        TypedQuery<Long> typedQuery = em.createQuery(cq);

        List<Long> counts = typedQuery.getResultList();

        em.getTransaction().commit();
        em.clear();
        em.close();
        // A count query without grouping yields exactly one row, and the Long is narrowed to int.
        return counts.get(0).intValue();
    }

    /**
     * Mirrors the key-name filter of getHistoryKeyList in a separate EntityManager.
     */
    public Integer countHistoryKey(ListHistoryKeysRequest request) {
        List<Predicate> predicates = new ArrayList<Predicate>();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<Long> cq = criteriaBuilder.createQuery(Long.class);
        Root<ManagedObj> rt = cq.from(ManagedObj.class);
        cq.select(criteriaBuilder.count(rt));

        if(request.getKeyName() != null && !request.getKeyName().isEmpty()){
            Predicate  predicate = criteriaBuilder.equal(rt.get("s_nameValue"),request.getKeyName());
            predicates.add(predicate);
        }

        // When no name is given the predicate array is empty, and every ManagedObj is counted.
        cq.where(predicates.toArray(new Predicate[predicates.size()]));

        TypedQuery<Long> typedQuery = em.createQuery(cq);

        List<Long> counts = typedQuery.getResultList();

        em.getTransaction().commit();
        em.clear();
        em.close();
        return counts.get(0).intValue();
    }

}
