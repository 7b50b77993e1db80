package br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo;

/**
 * Entidade Cli referente ao Cadastro Positivo.
 */
public class Cli {
    
    /**
     * These hold the raw attribute text. An absent attribute stays null.
     */
    private String tipCli;
    private String idfcCli;
    /**
     * This stays 0 when FabricaCli receives null attributes.
     */
    private int numeroLinha;
    
    /**
     * @return the tipCli
     */
    public String getTipCli() {
        return tipCli;
    }
    
    /**
     * @param tipCli the tipCli to set
     */
    public void setTipCli(final String tipCli) {
        this.tipCli = tipCli;
    }
    
    /**
     * @return the idfcCli
     */
    public String getIdfcCli() {
        return idfcCli;
    }
    
    /**
     * @param idfcCli the idfcCli to set
     */
    public void setIdfcCli(final String idfcCli) {
        this.idfcCli = idfcCli;
    }
    
    /**
     * @return the numeroLinha
     */
    public int getNumeroLinha() {
        return numeroLinha;
    }

    /**
     * @param numeroLinha the numeroLinha to set
     */
    public void setNumeroLinha(final int numeroLinha) {
        this.numeroLinha = numeroLinha;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Cli [tipCli=");
        builder.append(this.tipCli);
        builder.append(", idfcCli=");
        builder.append(this.idfcCli);
        builder.append("]");
        return builder.toString();
    }

}
