/*
 * Turns one 0/1 arrangement array into counts of missionaries, cannibals and the boat on each
 * bank, and holds the neighbor list, color mark and parent link used to search states and trace a
 * path back.
 */
import java.util.Vector;

/**
 * Node class, encapsulating node for graph search.
 */


public class Node {
    public int leftCann, rightCann, leftMiss, rightMiss, leftBoat, rightBoat;

    public int color;
    Vector neighbors, children;

    Node parent;
    
    /*Constructor, interpret the state array, setting its parameter*/
	public Node(int state[], int missNum) {
		neighbors = new Vector();
		children = new Vector();
			
		parent = null;
		leftMiss = 0;
		rightMiss = 0;
		leftCann = 0;
		rightCann = 0;				
		leftBoat = 0;
		rightBoat = 0;
		color = 0;

		// Slot 0 holds the boat: 0 puts it on the left bank, anything else on the right.
		if ( state[0] == 0 ) {
			leftBoat = 1;		
		}
		else {	
			rightBoat = 1;
		}
			
		int k = 1;
		// Slots 1 to missNum are missionaries and the rest are cannibals, with 0 meaning left;
		// with missNum 2, {1,0,1,0,0} gives one missionary per bank and two cannibals left.
		for (k = 1; k <= missNum; k++) {
				if (state[k] == 0){ 
					leftMiss ++;
				} 
				else {
					rightMiss ++;		
				}			
		}		
		while (k < state.length) {
			if (state[k] == 0) {
				leftCann ++;				
			}	
			else {
				rightCann ++;			
			}
			k ++;			
		}
	}
	/*Print out the state*/
	public void print() {
			System.out.print("Left river bank: M=" + leftMiss + ", C=" + leftCann);
			if (leftBoat == 1)
				System.out.print(", B ");
				else
					System.out.print("       ");
					System.out.print("\t\t\t Right river bank: M=" + rightMiss + ", C=" + rightCann);
				if (rightBoat == 1)
					System.out.print(", B ");
					else
						System.out.print("       ");
			System.out.println("");
	}

}
