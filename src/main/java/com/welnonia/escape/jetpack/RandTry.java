/*
 * Prints a random ordering of the numbers 0 to 19, one per line, by redrawing each value until it
 * differs from every earlier one.
 */
package com.welnonia.escape.jetpack;

import java.util.Random;

public class RandTry {
	
	



    private static final Random rand = new Random();
    
    public static void show20Values(){
    
    	int[] curr= new int[20];
    	
    	
        for(int i = 0; i < 20; i++) {

        	int num = getRand20();
            // Later slots need more redraws, and the last slot accepts only one of the 20 values.
            for (int j=0;j<i;j++){
            	if(curr[j] == num){
            		// restart the check from the first value after the loop increment
            		j=-1;
            		num=getRand20();
            	}
            }
        	curr[i]=num;
        	 System.out.println(" " + num);
        }
    }
	public static void main(String[] args) {
	
		show20Values();
	}
	
	public static int getRand20(){
		return rand.nextInt(20);
	}

}
