/*
 * Receives BSON decoder events as a BSONCallback and turns them into model elements through a
 * stack of states. Every supported event is forwarded to the current state. Entering a nested
 * object or array pushes that state, and leaving pops it and passes the result to the parent. The
 * pointer map and structure map outlive each decode call, so the CONTENTS pass can reuse elements
 * built in the STRUCTURE pass. BSON types the model does not use throw immediately.
 */
package com.dravivo.modelstorage;

import com.google.common.collect.Maps;
import com.dravivo.logging.ILogNode;
import com.dravivo.model.projects.ModelProject;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;

import org.bson.BSONCallback;
import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

class ModelBuilder implements BSONCallback {
	
	/**
	 * STRUCTURE is the initial mode, and setMode switches to CONTENTS between the two decoding
	 * passes.
	 */
	enum Mode { STRUCTURE, CONTENTS }
	
	/**
	 * Keeps the element built in the structure pass together with the property names it saw, so
	 * the contents pass can resume filling that same element.
	 */
	static class StructureInfo {
		
		private final ModelElement element;
		private final Set<String> seenPropertyNames;
		
		public StructureInfo(ModelElement element, Set<String> seenPropertyNames) {
			this.element = element;
			this.seenPropertyNames = seenPropertyNames;
		}
		
		public ModelElement getElement() {
			return this.element;
		}
		
		public Set<String> getSeenPropertyNames() {
			return this.seenPropertyNames;
		}
	}

	private final ILogNode logger;
	private final ModelClassRegistry classRegistry;
	/**
	 * Holds the parent states of the open objects and arrays, one per nesting level.
	 */
	private final Stack<ModelBuilderState> stack;
	private ModelBuilderState state;
	
	/**
	 * Maps each constructed element's ID to the element, so pointer fields can be resolved in
	 * either pass.
	 */
	private final Map<UUID, ModelElement> pointerMap;
	private Mode mode;
	private final Map<UUID, StructureInfo> structureMap;

	public ModelBuilder(ILogNode logger, ModelClassRegistry classRegistry) {

		this.logger = logger;
		this.classRegistry = classRegistry;
		
		this.stack = new Stack<>();
		this.state = new InitialState(this);

		this.pointerMap = Maps.newHashMap();
		this.mode = Mode.STRUCTURE;
		this.structureMap = Maps.newHashMap();
	}
	
	public ILogNode getLogger() {
		return logger;
	}

	public ModelClassRegistry getClassRegistry() {
		return this.classRegistry;
	}
	
	public Map<UUID, ModelElement> getPointerMap() {
		return this.pointerMap;
	}
	
	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}
	
	public Map<UUID, StructureInfo> getStructureMap() {
		return this.structureMap;
	}

	/**
	 * Only after decoding has unwound every nested state is the current state the InitialState
	 * again.
	 */
	public ModelProject getProject() {

		if (!(this.state instanceof InitialState))
			throw new RuntimeException("invalid state");

		return ((InitialState) this.state).getProject();
	}

	public void enterInitObjectState(String objectName, ModelElement container) {

		this.stack.push(this.state);
		this.state = new InitObjectState(this, objectName, container);
		
		if (this.logger.isTraceEnabled())
			this.logger.trace("Entering init object state for '" + objectName + "'.");
	}
	
	/**
	 * Nothing is pushed here: the FillObjectState replaces the InitObjectState, and the parent
	 * pushed by enterInitObjectState stays on top of the stack.
	 */
	public void enterFillObjectState(String objectName, ModelElement element, ClassInfo classInfo, Set<String> seenPropertyNames) {
		
		this.state = new FillObjectState(this, objectName, element, classInfo, seenPropertyNames);
		
		if (this.logger.isTraceEnabled())
			this.logger.trace("Entering fill object state for '" + objectName + "'.");
	}

	public void leaveObjectState(String objectName, ModelElement element, Set<String> seenPropertyNames) {
		
		// Only the first pass records elements. In CONTENTS mode the map keeps what the structure
		// pass stored.
		if (this.mode == Mode.STRUCTURE)
			this.structureMap.put(element.getId(), new StructureInfo(element, seenPropertyNames));
		
		// The parent must be restored before processElement, so the finished element is applied to
		// the parent and not to the closing state.
		this.state = this.stack.pop();
		this.state.processElement(objectName, element);
		
		if (this.logger.isTraceEnabled())
			this.logger.trace("Leaving object state.");
	}

	public void enterArrayState(String objectName, ModelElement container) {

		this.stack.push(this.state);
		this.state = new ArrayState(this, objectName, container);
		
		if (this.logger.isTraceEnabled())
			this.logger.trace("Entering array state for '" + objectName + "'.");
	}

	public void leaveArrayState(String objectName, List<Object> items) {
		
		// The popped state receives the array items, as happens for objects in leaveObjectState.
		this.state = this.stack.pop();
		this.state.processArray(objectName, items);
		
		if (this.logger.isTraceEnabled())
			this.logger.trace("Leaving array state.");
	}

	/*
	 * BSON callback methods.
	 */
	
	@Override
	public Object arrayDone() {
		
		this.state.arrayDone();
		// Results travel through the states, so the decoder is always handed null.
		return null;
	}
	
	@Override
	public void arrayStart() {

		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void arrayStart(String name) {

		this.state.arrayStart(name);
	}
	
	@Override
	public BSONCallback createBSONCallback() {

		throw new RuntimeException("should never be called.");
	}

	@Override
	public Object get() {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotBinary(String name, byte type, byte[] data) {

		// Binary data stays as raw bytes, and the states turn it into UUIDs where an ID, pointer
		// or UUID field expects one.
		this.state.gotPrimitive(name, data);
	}

	@Override
	public void gotBinaryArray(String name, byte[] data) {

		this.state.gotPrimitive(name, data);
	}
	
	@Override
	public void gotBoolean(String name, boolean value) {

		this.state.gotPrimitive(name, value);
	}
	
	@Override
	public void gotCode(String name, String data) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotCodeWScope(String name, String data, Object controlDoc) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotDate(String name, long value) {

		// BSON dates arrive as milliseconds since the epoch and are wrapped in java.util.Date.
		this.state.gotPrimitive(name, new Date(value));
	}
	
	@Override
	public void gotDBRef(String name, String data, ObjectId oid) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotDecimal128(String name, Decimal128 value) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotDouble(String name, double value) {

		this.state.gotPrimitive(name, value);
	}
	
	@Override
	public void gotInt(String name, int value) {

		// Values are boxed by their BSON type (Integer, Long, Double), and FillObjectState's int
		// conversion expects a Long.
		this.state.gotPrimitive(name, value);
	}
	
	@Override
	public void gotLong(String name, long value) {

		this.state.gotPrimitive(name, value);
	}
	
	@Override
	public void gotMaxKey(String name) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotMinKey(String name) {
		
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotNull(String name) {

		this.state.gotPrimitive(name, null);
	}
	
	@Override
	public void gotObjectId(String name, ObjectId id) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotRegex(String name, String pattern, String flags) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotString(String name, String value) {

		this.state.gotPrimitive(name, value);
	}
	
	@Override
	public void gotSymbol(String name, String value) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotTimestamp(String name, int time, int increment) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotUndefined(String name) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public void gotUUID(String name, long part1, long part2) {
		
		throw new RuntimeException("should never be called.");
	}
	
	@Override
	public Object objectDone() {

		this.state.objectDone();
		return null;
	}
	
	@Override
	public void objectStart() {

		// The unnamed variant marks the start of a top-level document and is forwarded like the
		// named one.
		this.state.objectStart();
	}
	
	@Override
	public void objectStart(String name) {

		this.state.objectStart(name);
	}

	@Override
	public void reset() {
		
		throw new RuntimeException("should never be called.");
	}

}
