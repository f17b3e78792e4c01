/*
 * Creates user, system and persistent sessions from one shared instance and tracks each with a
 * phantom reference for later cleanup. Each create method builds a runtime TypeTag for its session
 * class and calls apply, which tests it against reference tags to choose a constructor. Each
 * session made there is registered in phantomReferences. A daemon started by the constructor takes
 * enqueued references from referenceQueue, runs their cleanup and drops them from the map.
 */
package com.dravivo.core.session;

import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.impl.MxRuntimeImpl;
import com.dravivo.et;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;
import com.dravivo.systemwideinterfaces.core.ISession;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

import scala.MatchError;
import scala.reflect.api.Mirror;
import scala.reflect.api.TypeTags;
import scala.reflect.api.Types;
import scala.reflect.runtime.package$;
import scala.runtime.BoxesRunTime;

public final class SessionFactory$ implements ISessionFactory
{
    /**
     * Set by the private constructor, which the static initializer runs exactly once.
     */
    public static SessionFactory$ MODULE$;
    /**
     * Keeps each registered reference strongly reachable, since an unreachable reference object
     * can be collected without ever being enqueued; values are always true.
     */
    private final ConcurrentHashMap<SessionPhantomReference, Object> phantomReferences;
    private final ReferenceQueue<ISession> referenceQueue;
    private final Thread referenceThread;

    static {
        new SessionFactory$();
    }

    public ConcurrentHashMap<SessionPhantomReference, Object> phantomReferences() {
        return this.phantomReferences;
    }

    public ReferenceQueue<ISession> referenceQueue() {
        return this.referenceQueue;
    }

    public Thread referenceThread() {
        return this.referenceThread;
    }

    // Picks the session kind from the requested type tag.
    public <T extends ISession> T apply(Class<T> clazz, LocalComponent component, User runUser, IDravivoObject runUserObject, TypeTags.TypeTag<T> tag)
    {
        Types.TypeApi requestedType = ((TypeTags)package$.MODULE$.universe()).typeOf(tag);
        Session session;
        // Each branch tests type equivalence with =:= against a check tag, so a tag from
        // UserSessionCreateType matches here because both name UserSession.
        if (requestedType.$eq$colon$eq(((TypeTags)package$.MODULE$.universe()).typeOf(((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new UserSessionCheckType())))) {
            session = new UserSession(component, runUser);
        } else if (requestedType.$eq$colon$eq(((TypeTags)package$.MODULE$.universe()).typeOf(((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new SystemSessionCheckType())))) {
            session = new SystemSession(component);
        } else {
            if (!requestedType.$eq$colon$eq(((TypeTags)package$.MODULE$.universe()).typeOf(((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new PersistentSessionCheckType())))) {
                // Any other requested type, such as another ISession subtype, ends here before any
                // session or reference is created.
                throw new MatchError(requestedType);
            }

            // For example, createPersistentSession(component, runUserObject) passes a null
            // runUser, so this takes the object constructor; a non-null runUser always wins.
            session = runUser == null ? new PersistentSession(component, runUserObject) : new PersistentSession(component, runUser);
        }

        createPhantomReference(session, component);
        return (T)session;
    }

    public <T extends ISession> User apply$default$3() {
        return null;
    }

    public <T extends ISession> IDravivoObject apply$default$4() {
        return null;
    }

    public SessionPhantomReference createPhantomReference(final ISession session, final LocalComponent component) {
        SessionPhantomReference phantom = new SessionPhantomReference(session, session.getSessionDestroyer(), component.core().getLogger(et.b),this.referenceQueue());
        // Stored before returning, because apply ignores the returned reference.
        this.phantomReferences().put(phantom, BoxesRunTime.boxToBoolean(true));
        return phantom;
    }

    @Override
    public UserSession createUserSession(LocalComponent component, User runUser) {
        // Only the tag decides the session kind; apply never reads clazz.
        return this.apply(UserSession.class, component, runUser, this.apply$default$4(), ((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new UserSessionCreateType()));
    }

    @Override
    public PersistentSession createPersistentSession(LocalComponent component, User runUser) {
        return this.apply(PersistentSession.class, component, runUser, this.apply$default$4(), ((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new PersistentSessionCreateType()));
    }

    public PersistentSession createPersistentSession(LocalComponent component, IDravivoObject runUserObject) {
        return this.apply(PersistentSession.class, component, this.apply$default$3(), runUserObject, ((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new PersistentSessionObjectType()));
    }

    public SystemSession createSystemSession(LocalComponent component) {
        return this.apply(SystemSession.class, component, this.apply$default$3(), this.apply$default$4(), ((TypeTags)package$.MODULE$.universe()).TypeTag().apply((Mirror)package$.MODULE$.universe().runtimeMirror(this.getClass().getClassLoader()), new SystemSessionCreateType()));
    }

    private SessionFactory$() {
        // Assigned first because the cleanup thread reads MODULE$; that static access waits for
        // class initialization to finish, so the thread sees the built instance.
        MODULE$ = this;
        phantomReferences = new ConcurrentHashMap<>();
        referenceQueue = new ReferenceQueue<>();
        // Daemon that cleans up sessions once they are only phantom reachable.
        referenceThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    SessionPhantomReference phantom = null;

                    try {
                        // Blocks until a reference is enqueued; any exception from cleanup is
                        // logged and the loop goes on.
                        phantom = (SessionPhantomReference) SessionFactory$.MODULE$.referenceQueue().remove();
                        phantom.cleanup();
                    } catch (Exception e) {
                        MxRuntimeImpl.getInstance().getMainComponent().core().getLogger(et.b).error("An error occurred during destroying session.", e);
                    } finally {
                        try {
                            // Runs even when cleanup fails, so the map releases the reference; the
                            // two-argument remove drops only an entry still mapped to true.
                            SessionFactory$.MODULE$.phantomReferences().remove(phantom, BoxesRunTime.boxToBoolean(true));
                        } catch (Exception e) {
                            MxRuntimeImpl.getInstance().getMainComponent().core().getLogger(et.b).error("An error occurred during removing the phantom reference.", e);
                        }
                    }
                }
            }
        };
        // Must precede start, as setDaemon throws on a live thread; as a daemon it never keeps the
        // JVM running.
        referenceThread().setDaemon(true);
        referenceThread().start();
    }
}
