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

/** The ModelBuilder can construct model elements from BSON data and keep
 * track of all the processed model elements. The loaded project
 * can be obtained by calling getProject. */
class ModelBuilder implements BSONCallback {
	private final ILogNode logger;
	private final ModelClassRegistry classRegistry;
	/**
	 * Holds the enclosing states; each enter pushes and each leave pops, so depth follows BSON
	 * nesting.
	 */
	private final Stack<ModelBuilderState> stack;
	private ModelBuilderState state;
	private final Map<UUID, ModelElement> pointerMap;
	private ModelBuilderMode mode;
	private final Map<UUID, StructureInfo> structureMap;
	
	public ModelBuilder(ILogNode logger, ModelClassRegistry classRegistry) {
		this.logger = logger;
		this.classRegistry = classRegistry;
		this.stack = new Stack<ModelBuilderState>();
		this.state = new InitialState(this);
		this.pointerMap = Maps.newHashMap();
		
		this.mode = ModelBuilderMode.STRUCTURE;
		this.structureMap = Maps.newHashMap();
	}
	
	public ILogNode getLogger() {
		return logger;
	}
	
	public ModelClassRegistry getClassRegistry() {
		return classRegistry;
	}
	
	public Map<UUID, ModelElement> getPointerMap() {
		return pointerMap;
	}
	
	public ModelBuilderMode getMode() {
		return mode;
	}
	
	public void setMode(ModelBuilderMode mode) {
		this.mode = mode;
	}
	
	public Map<UUID, StructureInfo> getStructureMap() {
		return structureMap;
	}
	
	public ModelProject getProject() {
		// Only once every object and array has closed is the initial state current again.
		if (!(state instanceof InitialState)) {
			// This method may only be called on the initial state, since otherwise
			// the Stack has not been unwound correctly.
			// If called on some other state, then we treat it as a programmer error.
			throw new RuntimeException("invalid state");
		}
		return ((InitialState)state).getProject();
	}
	
	public void enterInitObjectState(String objectName, ModelElement parent) {
		stack.push(state);
		state = new InitObjectState(this, objectName, parent);
		if (logger.isTraceEnabled()) {
			logger.trace("Entering init object state for '" + objectName + "'.");
		}
	}
	
	public void enterFillObjectState(String objectName, ModelElement element, ClassInfo clazz,
			Set<String> seenPropertyNames) {
		// Replaces the init state without pushing, so leaving the object pops straight back to the
		// enclosing state.
		state = new FillObjectState(this, objectName, element, clazz, seenPropertyNames);
		if (logger.isTraceEnabled()) {
			logger.trace("Entering fill object state for '" + objectName + "'.");
		}
	}
	
	public void leaveObjectState(String objectName, ModelElement element,
			Set<String> seenPropertyNames) {
		if (mode == ModelBuilderMode.STRUCTURE) {
			// Only the structure pass records elements, which the contents pass then looks up by
			// id.
			structureMap.put(element.getId(), new StructureInfo(element, seenPropertyNames));
		}
		
		// The popped state receives the finished element, linking it into its parent.
		state = stack.pop();
		state.processElement(objectName, element);
		if (logger.isTraceEnabled()) {
			logger.trace("Leaving object state.");
		}
	}
	
	public void enterArrayState(String name, ModelElement target) {
		stack.push(state);
		state = new ArrayState(this, name, target);
		if (logger.isTraceEnabled()) {
			logger.trace("Entering array state for '" + name + "'.");
		}
	}
	
	public void leaveArrayState(String name, List<Object> array) {
		// The finished array goes to the enclosing state, which appends its items to the field.
		state = stack.pop();
		state.processArray(name, array);
		if (logger.isTraceEnabled()) {
			logger.trace("Leaving array state.");
		}
	}
	
	@Override
	public Object arrayDone() {
		// The return value is not used by this builder, so null is returned.
		state.arrayDone();
		return null;
	}

	@Override
	public void arrayStart() {
		// The document root is always a BSON object.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void arrayStart(String name) {
		state.arrayStart(name);
	}

	@Override
	public BSONCallback createBSONCallback() {
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public Object get() {
		// This makes no sense for our case and it should never be called
		// by the BSON decoder.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotBinary(String name, byte type, byte[] value) {
		// Binary values hold UUIDs; they are passed on as raw bytes.
		state.gotPrimitive(name, value);
	}

	public void gotBinaryArray(String name, byte[] data) {
		state.gotPrimitive(name, data);
	}

	@Override
	public void gotBoolean(String name, boolean value) {
		state.gotPrimitive(name, value);
	}

	@Override
	public void gotCode(String name, String data) {
		// This makes no sense for our case.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotCodeWScope(String name, String data, Object controlDoc) {
		// This makes no sense for our case.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotDate(String name, long millis) {
		// Dates are passed on as java.util.Date built from epoch milliseconds.
		state.gotPrimitive(name, new Date(millis));
	}

	@Override
	public void gotDBRef(String name, String data, ObjectId oid) {
		// This is deprecated and should not be used.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotDecimal128(String name, Decimal128 value) {
		// This is not applicable to our case.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotDouble(String name, double value) {
		state.gotPrimitive(name, value);
	}

	@Override
	public void gotInt(String name, int value) {
		state.gotPrimitive(name, value);
	}

	@Override
	public void gotLong(String name, long value) {
		state.gotPrimitive(name, value);
	}

	@Override
	public void gotMaxKey(String name) {
		// This is not used.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotMinKey(String name) {
		// This is not used.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotNull(String name) {
		state.gotPrimitive(name, null);
	}

	@Override
	public void gotObjectId(String name, ObjectId id) {
		// All 'Id' fields are stored as byte arrays.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotRegex(String name, String pattern, String flags) {
		// Regex is not applicable to our case.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotString(String name, String value) {
		state.gotPrimitive(name, value);
	}

	@Override
	public void gotSymbol(String name, String value) {
		// This is deprecated and should not be used.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotTimestamp(String name, int time, int increment) {
		// This makes no sense for our case.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotUndefined(String name) {
		// This is deprecated and should not be used.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public void gotUUID(String name, long part1, long part2) {
		// All 'Id' fields are stored as byte arrays.
		throw new RuntimeException("should never be called.");
	}

	@Override
	public Object objectDone() {
		state.objectDone();
		return null;
	}

	@Override
	public void objectStart() {
		// Only the document root is unnamed and all document roots 
		// should be objects in our design.
		state.objectStart();
	}

	@Override
	public void objectStart(String name) {
		state.objectStart(name);
	}

	@Override
	public void reset() {
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("should never be called.");
	}
}
