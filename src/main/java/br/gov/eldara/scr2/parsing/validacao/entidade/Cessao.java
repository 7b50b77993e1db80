package br.gov.eldara.scr2.parsing.validacao.entidade;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;

/**
 * Flat record of one cession entry, built by FabricaCessao and written and read back one per line
 * by SerializacaoCessao. Nothing is set by default: the strings, the enums and valor start null,
 * and the two int counters start at 0.
 */
public class Cessao
{   
    private String codigoCliente;
    private String codigoContrato;
    private ModalidadeOperacao modalidade;
    /**
     * Kept as the raw text taken from the source field and written back unchanged. No date parsing
     * or validation happens here.
     */
    private String dataContratacao;
    private BigDecimal valor;
    private TipoCessao tipoCessao;
    /**
     * Copied from the originating operation record. Written as plain integers, so a value read
     * back must parse with Integer.valueOf or reading fails.
     */
    private int numeroParteRemessa;
    private int numeroLinha;

    /**
     * @return the codigoCliente
     */
    public String getCodigoCliente()
    {
        return codigoCliente;
    }
    /**
     * @param codigoCliente the codigoCliente to set
     */
    public void setCodigoCliente(String codigoCliente)
    {
        this.codigoCliente = codigoCliente;
    }
    /**
     * @return the codigoContrato
     */
    public String getCodigoContrato()
    {
        return codigoContrato;
    }
    /**
     * @param codigoContrato the codigoContrato to set
     */
    public void setCodigoContrato(String codigoContrato)
    {
        this.codigoContrato = codigoContrato;
    }
    /**
     * @return the dataContratacao
     */
    public String getDataContratacao()
    {
        return dataContratacao;
    }
    /**
     * @param dataContratacao the dataContratacao to set
     */
    public void setDataContratacao(String dataContratacao)
    {
        this.dataContratacao = dataContratacao;
    }
    /**
     * @return the valor
     */
    public BigDecimal getValor()
    {
        return valor;
    }
    /**
     * @param valor the valor to set
     */
    public void setValor(BigDecimal valor)
    {
        this.valor = valor;
    }
    /**
     * @return the modalidade
     */
    public ModalidadeOperacao getModalidade()
    {
        return modalidade;
    }
    /**
     * @param modalidade the modalidade to set
     */
    public void setModalidade(ModalidadeOperacao modalidade)
    {
        this.modalidade = modalidade;
    }
    /**
     * @return the tipoCessao
     */
    public TipoCessao getTipoCessao()
    {
        return tipoCessao;
    }
    /**
     * @param tipoCessao the tipoCessao to set
     */
    public void setTipoCessao(TipoCessao tipoCessao)
    {
        this.tipoCessao = tipoCessao;
    }
    /**
     * @return the numeroParteRemessa
     */
    public int getNumeroParteRemessa()
    {
        return numeroParteRemessa;
    }
    /**
     * @param numeroParteRemessa the numeroParteRemessa to set
     */
    public void setNumeroParteRemessa(int numeroParteRemessa)
    {
        this.numeroParteRemessa = numeroParteRemessa;
    }
    /**
     * @return the numeroLinha
     */
    public int getNumeroLinha()
    {
        return numeroLinha;
    }
    /**
     * @param numeroLinha the numeroLinha to set
     */
    public void setNumeroLinha(int numeroLinha)
    {
        this.numeroLinha = numeroLinha;
    }

    
    
}
