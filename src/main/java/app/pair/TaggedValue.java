/*
 * Holds an int tag and a payload of any type, both public and mutable.
 */
package app.pair;

public class TaggedValue {
    public int tag;
    public Object payload;
    public TaggedValue(int tag,Object payload){
    	this.tag=tag;
    	this.payload=payload;
    }
}
