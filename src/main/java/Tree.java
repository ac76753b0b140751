/**
 * Graph tree, for recording the solution.
 */

public class Tree {
    public Node root;
    /**
     * This is the node whose children BFS is currently adding.
     */
    public Node cursor;
    
    
	public Tree() {
	    	
	}

}
