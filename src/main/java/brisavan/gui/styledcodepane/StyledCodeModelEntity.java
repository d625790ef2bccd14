package brisavan.gui.styledcodepane;

/**
 * StyledCodeModelEntity defines a piece of the StyledCodeModel which can be styled
 * differently from the rest of the text the StyledCodePane is rendering.
 */
 
public interface StyledCodeModelEntity
 {
 }
