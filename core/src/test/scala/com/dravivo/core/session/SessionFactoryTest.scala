/*
 * Tests the session factory: each creation method returns the right kind of session holding its
 * user or user object, the generic apply prefers the user and refuses other kinds, and an
 * unreachable session is cleaned up through its phantom reference.
 */
package com.dravivo.core.session

import java.util.concurrent.atomic.AtomicInteger

import scala.jdk.CollectionConverters._
import scala.reflect.runtime.universe.typeTag

import com.dravivo.core.component.LocalComponent
import com.dravivo.systemwideinterfaces.core.IDravivoObject
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class SessionFactoryTest {
  private val factory = SessionFactory$.MODULE$
  private val component = new LocalComponent
  private val user = new User {}
  private val userObject = new IDravivoObject {}

  @Test
  def createsEachKindHoldingItsUserOrObject(): Unit = {
    assertSame(user, factory.createUserSession(component, user).user)
    assertEquals(classOf[SystemSession], factory.createSystemSession(component).getClass)
    val forUser = factory.createPersistentSession(component, user)
    assertSame(user, forUser.user)
    assertNull(forUser.userObject)
    val forObject = factory.createPersistentSession(component, userObject)
    assertNull(forObject.user)
    assertSame(userObject, forObject.userObject)
  }

  @Test
  def userWinsOverObjectAndOtherKindsAreRefused(): Unit = {
    // Given both a user and a user object, the session keeps the user and drops the object.
    val both = factory.apply(classOf[PersistentSession], component, user, userObject, typeTag[PersistentSession])
    assertSame(user, both.user)
    assertNull(both.userObject)
    // Session, the abstract base, makes apply raise MatchError.
    assertThrows(classOf[MatchError], () => factory.apply(classOf[Session], component, user, userObject, typeTag[Session]))
  }

  @Test
  def unreachableSessionIsDestroyedOnceAndUntracked(): Unit = {
    val closed = new AtomicInteger
    // Keys present beforehand, so the set difference below isolates the one reference this test
    // adds.
    val before = factory.phantomReferences.keySet.asScala.toSet
    // The session is never stored, so it is unreachable once addResource returns; the resource
    // captures only the counter.
    factory.createUserSession(component, user).addResource(() => closed.incrementAndGet())
    val tracked = factory.phantomReferences.keySet.asScala.toSet -- before
    assertEquals(1, tracked.size)
    val deadline = System.currentTimeMillis + 10000
    // Forces collection until the resource is closed and the reference is no longer tracked, for
    // at most ten seconds.
    while ((closed.get == 0 || factory.phantomReferences.containsKey(tracked.head)) && System.currentTimeMillis < deadline) {
      System.gc()
      Thread.sleep(20)
    }
    // A count of exactly one shows the destroyer closed the resource once.
    assertEquals(1, closed.get)
    assertFalse(factory.phantomReferences.containsKey(tracked.head))
  }
}
