/*
 * Converts Java arrays to and from JSON arrays, covering both array classes and generic array
 * types. FACTORY checks a requested type and declines anything that is not an array. Otherwise it
 * builds an adapter from the mapper's adapter for the component type plus the component's raw
 * class. read collects elements into a list and then copies them into an array of that class.
 * write walks any array reflectively and passes each element to the wrapped element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayTypeAdapter<E> extends ValueAdapter<Object>
{
    public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory()
    {
        @Override
        public final <T> ValueAdapter<T> create(JsonMapper mapper, TypeHandle<T> typeHandle)
        {
            Type type = typeHandle.type;
            boolean isGenericArray = type instanceof GenericArrayType;
            // Returning null tells the mapper this factory does not handle the type. Only Class
            // arrays such as String[] and GenericArrayType values such as List<String>[] get past
            // this check.
            if (!isGenericArray && (!(type instanceof Class) || !((Class) type).isArray()))
            {
                return null;
            }
            // For List<String>[] the generic component is List<String>, and its adapter is looked
            // up with full type information. getRawType reduces it to List.class, which is used
            // only to create the array itself.
            Type componentType;
            if (isGenericArray)
            {
                componentType = ((GenericArrayType) type).getGenericComponentType();
            } else
            {
                componentType = ((Class) type).getComponentType();
            }
            ValueAdapter componentAdapter = mapper.getAdapter(new TypeHandle<>(componentType));
            return new ArrayTypeAdapter(mapper, componentAdapter, TypeResolver.getRawType(componentType));
        }
    };
    public final RuntimeTypeWrapper<E> elementAdapter;
    /**
     * Raw element class used to create the result array in read; a primitive class such as
     * int.class selects the element-by-element copy path.
     */
    public final Class<E> componentClass;

    public ArrayTypeAdapter(JsonMapper mapper, ValueAdapter<E> adapter, Class<E> componentClass)
    {
        elementAdapter = new RuntimeTypeWrapper<>(mapper, adapter, componentClass);
        this.componentClass = componentClass;
    }

    @Override
    public final Object read(JsonInput input)
    {
        // 9 is the token for a null value
        if (input.peek() == 9)
        {
            input.nextNull();
            return null;
        } else
        {
            // Elements are buffered first because the length is only known after endArray; an
            // empty JSON array yields a zero-length array.
            ArrayList arraylist = new ArrayList();
            input.beginArray();
            while (input.hasNext())
            {
                arraylist.add(elementAdapter.read(input));
            }

            input.endArray();
            int size = arraylist.size();
            if (componentClass.isPrimitive())
            {
                // Array.set unboxes each element, so the Integer list [1, 2, 3] becomes int[]{1,
                // 2, 3} for int.class. A null element cannot be unboxed and makes Array.set throw
                // IllegalArgumentException.
                Object array = Array.newInstance(componentClass, size);
                for (int i = 0; i < size; i++)
                {
                    Array.set(array, i, arraylist.get(i));
                }

                return array;
            } else
            {
                // Passing an array of exactly size lets toArray fill and return it, so the result
                // has the runtime component type, for example String[] rather than Object[].
                return arraylist.toArray((Object[]) Array.newInstance(componentClass, size));
            }
        }
    }

    @Override
    public final void write(JsonOutput output, Object obj)
        throws IOException
    {
        if (obj == null)
        {
            output.nullValue();
            return;
        }
        output.beginArray();
        // Array.getLength and Array.get work on primitive and object arrays alike, boxing
        // primitive elements before they reach the element adapter.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++)
        {
            Object element = Array.get(obj, i);
            elementAdapter.write(output, element);
        }

        output.endArray();
    }
}
