/*
 * Dispatches a one-argument call by classId to helpers that build kotlin-reflect descriptors:
 * array types, member scopes, package fragments, mapped annotations, type parameter descriptors,
 * method filters, deserialized classes and annotation containers read through Java reflection.
 * Every helper casts the shared target to the type its branch expects. target must therefore be
 * set before a call and must hold that type, or the lateinit read or the cast throws. Results go
 * back untyped as Any?, so the caller must know which id it asked for.
 */
package com.telravia.mobile.presentation.app

import androidx.camera.core.impl.CameraRepository
import com.google.android.gms.internal.mlkit_vision_barcode.zzmr
import com.telravia.mobile.data.room.dao.SavedOrderFiltersDao_Impl
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_PLATFORM
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.`AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactoryImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlin.time.packageFragments
import kotlin.time.tail
import okhttp3.Headers
import okio.Timeout

/*
 * The kotlin-reflect half of the merged SwitchingLambda (SwitchingLambda.kt): the lambdas
 * of kotlin-reflect's descriptor loader that the optimizer folded into the same class (ids 13-28).
 * They reach kotlin-reflect internals (LazyJavaClassDescriptor.c, LazyJavaTypeParameterResolver,
 * ...), helpers under other libraries' names (CameraRepository, zzmr, Headers.Companion,
 * Timeout.Companion, kotlin.time.tail) and no app code uses these ids, so this file stays off the build.
 */
internal fun SwitchingLambda.invokeLibrary(p1: Any?): Any? {
        // Ids 13, 25 and 26 all go through invoke, which chooses among them again. Any id not
        // listed falls to the else branch, so p1 is cast to ClassId there.
        return when (classId) {
            13, 25, 26 -> invoke(p1 as ModuleDescriptor)
            14 -> isMemberMethod(p1 as Method)
            15 -> computeFullJvmMappedSignature(p1 as CallableMemberDescriptor)
            16 -> getPrecomputedNullability(p1 as FqName)
            17 -> createFromJava(p1 as JavaAnnotation)
            18 -> resolveTypeParameter(p1 as ReflectJavaTypeParameter)
            19 -> notOverridden(p1 as ReflectJavaMethod)
            20 -> refineDescriptor(p1 as KotlinTypeRefiner)
            21 -> classEnhancement(p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)
            22 -> valueParameters(p1 as CallableMemberDescriptor)
            23 -> createAnnotationsContainer(p1 as KotlinJvmBinaryClass)
            // p1 is passed on uncast; listSet rejects a null value through its !!.
            24 -> listSet(p1)
            27 -> packageFragment(p1 as FqName)
            28 -> createClass(p1 as ClassDeserializer.ClassKey)
            else -> containerSource(p1 as ClassId)
        }
}

internal object SwitchingLambdaLibraryRest {
    /**
     * The single receiver shared by all helpers. Each call reads it freshly, so it has to be
     * reassigned before a call whose branch expects a different type.
     */
    lateinit var target: Any
    /**
     * Id 13 gives the module's array type of target's string type, and 25 gives the module's
     * primitive array type for target. Every other id hands target back unchanged as a KotlinType.
     */
    fun invoke(descriptor: ModuleDescriptor): KotlinType {
        return when (classId) {
            13 -> descriptor.builtIns.getArrayType((target as KotlinBuiltIns).stringType)
            25 -> descriptor.builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            else -> target as KotlinType
        }
    }

    /**
     * Adds p1 to the target SmartSet; a null p1 throws NullPointerException before it reaches the
     * set.
     */
    private fun listSet(p1: Any?) {
        (target as SmartSet<Any>).add(p1!!)
    }

    /**
     * Builds a fresh member scope from the descriptor's own fields. The boolean is true only when
     * an additional supertype class descriptor is present.
     */
    private fun refineDescriptor(p1: KotlinTypeRefiner): LazyJavaClassMemberScope {
        val descriptor = target as LazyJavaClassDescriptor
        return LazyJavaClassMemberScope(
            descriptor.c,
            descriptor,
            descriptor.jClass,
            descriptor.additionalSupertypeClassDescriptor != null,
            descriptor.unsubstitutedMemberScope
        )
    }

    /**
     * Returns null when the provider has no fragment for the name. A found fragment is initialized
     * with the provider's components before it is returned.
     */
    private fun packageFragment(p1: FqName): DeserializedPackageFragmentImpl? {
        val provider = target as AbstractDeserializedPackageFragmentProvider
        val fragment = provider.findPackage(p1) ?: return null
        fragment.initialize(provider.components)
        return fragment
    }

    /**
     * True only when target's computed JVM signature is a key of
     * SIGNATURE_TO_JVM_REPRESENTATION_NAME.
     */
    private fun computeFullJvmMappedSignature(p0: CallableMemberDescriptor): Boolean {
        return SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME
            .containsKey((target as SimpleFunctionDescriptorImpl).computeJvmSignature())
    }

    /**
     * Records on the builder a return of java/util/Spliterator with NOT_PLATFORM passed for both
     * qualifier arguments.
     */
    private fun classEnhancement(p0: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) {
        target as JvmTypeFactoryImpl
        p0.returns("java/util/Spliterator", NOT_PLATFORM, NOT_PLATFORM)
    }

    /**
     * Returns null when no entry matches.
     */
    private fun getPrecomputedNullability(p0: FqName): Any? {
        val states = (target as NullabilityAnnotationStatesImpl<*>).states
        val matching = LinkedHashMap<FqName, Any?>()
        // For p0 = a.b.c, the keys a.b.c and a.b match but a does not. A root p0 has no parent, so
        // only an exact key can match it.
        for ((key, value) in states) {
            // an entry applies to the package itself or to its direct parent
            if (p0 == key || (if (p0.isRoot) null else p0.parent()) == key) {
                // A LinkedHashMap keeps the states' order, so minByOrNull returns the first of
                // several equally short entries.
                matching[key] = value
            }
        }
        // the entry with the shortest remaining path wins
        return matching.takeIf { it.isNotEmpty() }
            ?.entries
            ?.minByOrNull { it.key.tail(p0).asString().length }
            ?.value
    }

    /**
     * Passes the annotation on to JavaAnnotationMapper along with target's c and its freshness
     * flag; the mapper's result is returned unchanged.
     */
    private fun createFromJava(p0: JavaAnnotation): Any? {
        return with(target as LazyJavaAnnotations) {
            JavaAnnotationMapper.mapOrResolveJavaAnnotation(
                c, p0, areAnnotationsFreshlySupported
            )
        }
    }

    private fun resolveTypeParameter(p0: ReflectJavaTypeParameter): LazyJavaTypeParameterDescriptor? {
        val resolver = target as LazyJavaTypeParameterResolver
        // Returns null when p0 is not one of the resolver's own type parameters.
        val index = resolver.typeParameters[p0] ?: return null
        val c = resolver.c
        val child = CameraRepository(
            c.mCamerasLock as SavedOrderFiltersDao_Impl,
            resolver,
            c.mReleasingCameras as Lazy<*>
        )
        val containingDeclaration = resolver.containingDeclaration
        // The descriptor's index is the local index plus the resolver's offset: local index 1 with
        // offset 2 gives 3.
        return LazyJavaTypeParameterDescriptor(
            child.copyWithNewDefaultTypeQualifiers(containingDeclaration.annotations),
            p0,
            resolver.typeParametersIndexOffset + index,
            containingDeclaration
        )
    }

    /**
     * A method rejected by the member filter is dropped. Otherwise only toString, hashCode or
     * equals(Object) declared on an interface is dropped; the same methods declared on a class are
     * kept.
     */
    private fun notOverridden(p0: ReflectJavaMethod): Boolean {
        if (!((target as ClassDeclaredMemberIndex).memberFilter.invoke(p0) as Boolean)) return false
        val declaringClass = (p0.member as Method).declaringClass
        return !(declaringClass.isInterface && isObjectMethod(p0))
    }

    // toString(), hashCode() or equals(java.lang.Object)
    private fun isObjectMethod(method: ReflectJavaMethod): Boolean {
        // toString and hashCode count only with no parameters, and equals only with one parameter
        // whose classifier is java.lang.Object. So equals(String) gives false.
        return when (method.name.asString()) {
            "toString", "hashCode" -> method.valueParameters.isEmpty()
            "equals" -> {
                // singleOrNull yields null for zero or several parameters, so the safe cast below
                // then returns false.
                val type = (method.valueParameters.singleOrNull() as ReflectJavaValueParameter?)?.type
                val classifierType = type as? JavaClassifierType ?: return false
                val classifier = (classifierType as ReflectJavaClassifierType).classifier
                classifier is JavaClass && (classifier as ReflectJavaClass).fqName.asString() == "java.lang.Object"
            }
            else -> false
        }
    }

    /**
     * Reads the parameter at target's index from the given descriptor; an index beyond its
     * parameter list throws.
     */
    private fun valueParameters(_target: CallableMemberDescriptor): KotlinType {
        return with(target as ValueParameterDescriptorImpl) {
            _target.valueParameters[index].type
        }
    }

    // skips synthetic methods and the generated values()/valueOf(String) of enums
    private fun isMemberMethod(p0: Method): Boolean {
        // Non-enum classes keep every non-synthetic method. For enums, only values() with no
        // parameters and valueOf(String) are skipped, while their overloads are kept.
        if (p0.isSynthetic) return false
        if (!(target as ReflectJavaClass).klass.isEnum) return true
        return when (p0.name) {
            "values" -> p0.parameterTypes.isNotEmpty()
            "valueOf" -> !Arrays.equals(p0.parameterTypes, arrayOf<Class<*>>(String::class.java))
            else -> true
        }
    }

    /**
     * The steps run in order: fictitious factories first (the first non-null descriptor wins),
     * then the black list, then class data from the key or the finder. Each of the later steps can
     * return null.
     */
    private fun createClass(p1: ClassDeserializer.ClassKey): ClassDescriptor? {
        val deserializer = target as ClassDeserializer
        val components = deserializer.components
        val id = p1.classId
        for (factory in components.fictitiousClassDescriptorFactories) {
            val descriptor = factory.createClass(id)
            if (descriptor != null) return descriptor
        }
        if (ClassDeserializer.BLACK_LIST.contains(id)) return null
        val classData = p1.classData ?: components.classDataFinder.findClassData(id) ?: return null
        val nameResolver = classData.nameResolver
        val classProto = classData.classProto
        val metadataVersion = classData.metadataVersion
        val sourceElement = classData.sourceElement
        val outerClassId = id.outerClassId
        val context = if (outerClassId == null) {
            val shortClassName = id.shortClassName
            // first fragment that is not deserialized or that declares the class
            val fragment = components.packageFragmentProvider.packageFragments(id.packageFqName).firstOrNull {
                it !is DeserializedPackageFragmentImpl ||
                    (it.memberScope as DeserializedMemberScope).`getClassNames$deserialization`().contains(shortClassName)
            } ?: return null
            deserializer.components.createContext(
                fragment,
                nameResolver,
                TypeTable(classProto.typeTable_),
                Timeout.Companion.create(classProto.versionRequirementTable_),
                metadataVersion,
                null
            )
        } else {
            // A nested class needs its outer class deserialized first, through the deserializer's
            // classes. The nested class is then built in the outer class's c, and null is returned
            // unless the outer class lists the nested class's short name.
            val outerClass = deserializer.classes.invoke(ClassDeserializer.ClassKey(outerClassId, null))
                as? DeserializedClassDescriptor ?: return null
            if (!outerClass.memberScope.`getClassNames$deserialization`().contains(id.shortClassName)) return null
            outerClass.c
        }
        return DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, sourceElement)
    }

    /**
     * Returns SourceElement.NO_SOURCE when target has no container source.
     */
    private fun containerSource(it: ClassId): Any {
        val source = (target as DeserializedPackageFragmentImpl).containerSource
        return source ?: SourceElement.NO_SOURCE
    }

    /**
     * Builds the container from reflection alone. Method and constructor annotations go through
     * the visitor, which writes into memberAnnotations and constants; field annotations are stored
     * directly under their field signature.
     */
    private fun createAnnotationsContainer(it: KotlinJvmBinaryClass): AnnotationsContainerWithConstants<*, *> {
        val loader = target as AbstractBinaryClassAnnotationAndConstantLoader<*, *>
        val memberAnnotations = HashMap<MemberSignature, List<Any?>>()
        val constants = HashMap<MemberSignature, Any?>()
        val defaultValues = HashMap<MemberSignature, Any?>()
        val visitor = `AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`(
            loader, memberAnnotations, constants
        )
        val klass = (it as ReflectKotlinClass).klass

        for (method in klass.declaredMethods) {
            val name = Name.identifier(method.name)
            // The descriptor uses JVM form: for example, int foo(String) becomes
            // (Ljava/lang/String;)I.
            val desc = StringBuilder("(")
            for (parameterType in method.parameterTypes) {
                desc.append(parameterType.desc)
            }
            desc.append(")").append(method.returnType.desc)
            val methodVisitor = visitor.visitMethod(name, desc.toString())
            for (annotation in method.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val argumentVisitor = methodVisitor.visitAnnotation(annotationClass.classId, ReflectAnnotationSource(annotation))
                if (argumentVisitor != null) {
                    zzmr.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                }
            }
            val parameterAnnotations = method.parameterAnnotations
            for (index in parameterAnnotations.indices) {
                for (annotation in parameterAnnotations[index]) {
                    val annotationClass = annotation.annotationClass.java
                    val argumentVisitor = methodVisitor.visitParameterAnnotation(
                        index, annotationClass.classId, ReflectAnnotationSource(annotation)
                    )
                    if (argumentVisitor != null) {
                        zzmr.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                    }
                }
            }
            // Closes this method's visit only after its method and parameter annotations have all
            // been reported.
            methodVisitor.visitEnd()
        }

        for (constructor in klass.declaredConstructors) {
            val desc = StringBuilder("(")
            for (parameterType in constructor.parameterTypes) {
                desc.append(parameterType.desc)
            }
            // Constructors always get return type V and are visited under SpecialNames.INIT.
            desc.append(")V")
            val methodVisitor = visitor.visitMethod(SpecialNames.INIT, desc.toString())
            for (annotation in constructor.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val argumentVisitor = methodVisitor.visitAnnotation(annotationClass.classId, ReflectAnnotationSource(annotation))
                if (argumentVisitor != null) {
                    zzmr.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                }
            }
            val parameterAnnotations = constructor.parameterAnnotations
            // An empty annotation array means no parameter is reported, and it also keeps shift
            // from being computed.
            if (parameterAnnotations.isNotEmpty()) {
                // annotations may be missing for leading synthetic parameters
                val shift = constructor.parameterTypes.size - parameterAnnotations.size
                for (index in parameterAnnotations.indices) {
                    for (annotation in parameterAnnotations[index]) {
                        val annotationClass = annotation.annotationClass.java
                        val argumentVisitor = methodVisitor.visitParameterAnnotation(
                            index + shift, annotationClass.classId, ReflectAnnotationSource(annotation)
                        )
                        if (argumentVisitor != null) {
                            zzmr.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                        }
                    }
                }
            }
            methodVisitor.visitEnd()
        }

        for (field in klass.declaredFields) {
            val name = Name.identifier(field.name)
            val desc = field.type.desc
            val signature = Headers.Companion.fromFieldNameAndDesc(name.asString(), desc)
            // Collects only the annotations that loadAnnotationIfNotSpecial adds for this field.
            val result = ArrayList<Any?>()
            for (annotation in field.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val argumentVisitor = loader.loadAnnotationIfNotSpecial(
                    annotationClass.classId, ReflectAnnotationSource(annotation), result
                )
                if (argumentVisitor != null) {
                    zzmr.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                }
            }
            // Fields without a stored annotation leave no entry in memberAnnotations.
            if (result.isNotEmpty()) {
                memberAnnotations[signature] = result
            }
        }
        return AnnotationsContainerWithConstants(memberAnnotations, constants, defaultValues)
    }
}
