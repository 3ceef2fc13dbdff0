package unnamed;

public interface Mapper
{
   /**
    * This is the single abstract method, so a lambda can implement it.
    */
   Target map(Source sourceSet);
}
