/*
 * Cross-checks assignment records across all parts of a submission. Each group must have a package
 * record, at least one operation, a package value not below the sum of its operations, and the
 * same contracting date on the package and every operation. validar concatenates the per-part
 * temporary files, sorts the result and reads it back one group at a time for validarGrupoCessao.
 * A mapping error stops the checks on a group, but value and date errors are both reported. S34,
 * S36 and S38 are registered through ControleRegistroAvisoErro using this rule's date bases.
 */
package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorReader;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.entidade.Cessao;
import br.gov.eldara.scr2.parsing.validacao.entidade.SerializacaoCessao;
import br.gov.eldara.scr2.parsing.validacao.entidade.TipoCessao;
import br.gov.eldara.scr2.parsing.validacao.regra.ControleRegistroAvisoErro;
import br.gov.eldara.scr2.parsing.validacao.regra.IControleAvisoErroDataBase;
import br.gov.eldara.scr2.util.ArquivoUtil;
import br.gov.eldara.scr2.util.OrdenadorArquivoUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Aplica as validações de cessão sobre os grupos da remessa:</p>
 * <p>Mapeamento Pacote X Operações.</p>
 * <p>Valor do Pacote em relação à soma das operações.</p>
 * <p>Data de contratação do Pacote em relação às operações.</p>
 * 
 */
public class RegraFimValidacaoCessao extends RegraValidacaoRemessa implements IControleAvisoErroDataBase {
    
    /** {@inheritDoc} */
    @Override
    public void validar(DreDocResultante dre, IRelatorioErro relatorioErro) {
        // Paths of the whole-submission file and of each part's temporary file for this document,
        // both obtained from the base class.
        String caminhoRemessa = this.criaNomeArquivoConcatenado(dre);
        List<String> caminhosPartes = this.gerarNomesArquivosTemporariosRemessa(dre);
        // concatena todas as partes no arquivo da remessa
        ArquivoUtil.concatenarArquivos(caminhosPartes, caminhoRemessa);
        
        // Ordenação do arquivo por coluna
        OrdenadorArquivoUtil ordenadorArquivoUtil = new OrdenadorArquivoUtil();
        // Sorting on the first four '|'-separated columns places lines that share those columns
        // next to each other before they are read back by group.
        ordenadorArquivoUtil.ordenar(caminhoRemessa, new int[] {0, 1, 2, 3}, '|');
        
        // abre o arquivo serializado da remessa
        SerializacaoCessao deserializacaoCessao = new SerializacaoCessao(
                new SerializadorReader(new ArquivoSerializado(caminhoRemessa)));
        
        // The finally block closes the reader even when a group's validation throws; the
        // concatenation and sorting above run before the reader exists.
        try {
            // Deserializa grupo a grupo até que não haja mais grupos
            for (List<Cessao> grupo = deserializacaoCessao.deserializarGrupo(); 
                    grupo != null; grupo = deserializacaoCessao.deserializarGrupo()) {
                
                this.validarGrupoCessao(grupo, dre, relatorioErro);
            }
        } finally {
            deserializacaoCessao.fecharArquivo();
        }
    }

    /**
     * Valida em um grupo de contratos cedidos, as regras para cessões
     * @param grupo
     */
    private void validarGrupoCessao(List<Cessao> grupo, 
                                    DreDocResultante dre,
                                    IRelatorioErro relatorioErro) {
        // A group with no PACOTE record cannot be checked further, so every member is reported as
        // a mapping error and the value and date checks are skipped.
        Cessao pacote = this.recuperarPacoteCessao(grupo);
        if (pacote == null) {
            this.registrarErroMapeamento(grupo, dre, relatorioErro);
            return;
        }
        
        // A package alone, with no operations, is also a mapping error.
        List<Cessao> operacoes = this.recuperarOperacoes(grupo, pacote);
        if (operacoes.isEmpty()) {
            this.registrarErroMapeamento(grupo, dre, relatorioErro);
            return;
        }
        
        // A value error does not stop the date check, so one group can receive both kinds of
        // message.
        if (!this.isValorValido(pacote, operacoes)) {
            this.registrarErroValor(grupo, dre, relatorioErro);
        }
        
        // Each operation whose date differs is reported on its own, and the package is reported
        // once more at the end if any operation differed. Example: a package dated D with
        // operations dated D, E and F gives three S38 entries: E, F, then the package.
        boolean possuiErroData = false;
        for (Cessao cessao : operacoes) {
            if (!this.isDataValida(pacote, cessao)) {
                possuiErroData = true;
                this.registrarErroData(cessao, dre, relatorioErro);
            }
        }
        
        if (possuiErroData) {
            this.registrarErroData(pacote, dre, relatorioErro);
        }
    }

    /**
     * Valida a data do pacote em relação à data contratada das operações
     * @param pacote pacote de cessões. 
     * @param cessao operação. 
     * @return
     */
    private boolean isDataValida(Cessao pacote, Cessao cessao) {
        // The dates must be equal; no tolerance is applied.
        return pacote.getDataContratacao().equals(cessao.getDataContratacao());
    }

    /**
     * Valida se o valor do pacote é maior ou igual à soma das operações
     */
    private boolean isValorValido(Cessao pacote, List<Cessao> operacoes) {
        // Example: a package of 100.00 against operations of 60.00 and 40.00 passes, because the
        // sum is 100. Against 60.00 and 40.01 it fails. compareTo ignores scale, so 100.0 counts
        // as equal to 100.00.
        if (pacote.getValor().compareTo(this.calcularTotalOperacoes(operacoes)) >= 0) {
            return true;
        }
        return false;
    }
    
    /** 
     * Calcula o total das operações
     */
    private BigDecimal calcularTotalOperacoes(List<Cessao> operacoes) {
        // Accumulation starts from null and relies on UtilNumero.somar. The list is never empty
        // here, because validarGrupoCessao returns first when it finds no operations.
        BigDecimal total = null;
        for (Cessao cessao : operacoes) {
            total = UtilNumero.somar(total, cessao.getValor());
        }
        return total;
    }

    private List<Cessao> recuperarOperacoes(List<Cessao> grupo, Cessao pacote) {
        // Works on a copy, so the group that is passed to the error registrars still holds the
        // package. remove takes out only one element equal to the package, so any further PACOTE
        // records stay among the operations.
        List<Cessao> operacoes = new ArrayList<>(grupo);
        operacoes.remove(pacote);
        return operacoes;
    }

    private void registrarErroData(Cessao cessao, 
            DreDocResultante dre, 
            IRelatorioErro relatorioErro) {
        ControleRegistroAvisoErro.registrarMensagemRelatorioErro(
                this, 
                dre.getCodigoDatabase(), 
                relatorioErro,
                Mensagem.REGRA_S38,
                cessao.getCodigoContrato(),
                cessao.getNumeroParteRemessa(),
                cessao.getNumeroLinha());
    }

    /**
     * For a value error, every member of the group is reported, the package included.
     */
    private void registrarErroValor(List<Cessao> grupo, DreDocResultante dre, IRelatorioErro relatorioErro) {
        for (Cessao cessao : grupo) {
            ControleRegistroAvisoErro.registrarMensagemRelatorioErro(
                    this, 
                    dre.getCodigoDatabase(), 
                    relatorioErro,
                    Mensagem.REGRA_S36,
                    cessao.getCodigoContrato(),
                    cessao.getNumeroParteRemessa(),
                    cessao.getNumeroLinha());
        }
    }

    /**
     * Mapping errors identify each record by the key from SerializacaoCessao.gerarChave, not by
     * its contract code.
     */
    private void registrarErroMapeamento(List<Cessao> grupo, DreDocResultante dre, IRelatorioErro relatorioErro) {
        for (Cessao cessao : grupo) {
            ControleRegistroAvisoErro.registrarMensagemRelatorioErro(
                    this, 
                    dre.getCodigoDatabase(), 
                    relatorioErro,
                    Mensagem.REGRA_S34,
                    SerializacaoCessao.gerarChave(cessao),
                    cessao.getNumeroParteRemessa(),
                    cessao.getNumeroLinha());
        }
    }

    /**
     * Returns the first PACOTE record in group order, or null when the group has none.
     */
    private Cessao recuperarPacoteCessao(List<Cessao> grupo) {
        for (Cessao cessao : grupo) {
            if (TipoCessao.PACOTE == cessao.getTipoCessao()) {
                return cessao;
            }
        }
        return null;
    }

    @Override
    protected String getPrefixoParte() {
        // Prefix of the per-part temporary files this rule reads; the prefix for the concatenated
        // file extends it with REMESSA.
        return "SCR2_VD_CES";
    }

    /** @see br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraValidacaoRemessa#getPrefixoRemessa() */
    @Override
    protected String getPrefixoRemessa() {
        return "SCR2_VD_CES_REMESSA";
    }

    /** @see br.gov.eldara.scr2.parsing.validacao.regra.IControleAvisoErroDataBase#getDataBaseAviso() */
    @Override
    public CodigoDataBase getDataBaseAviso() {
        return new CodigoDataBase(201209);
    }

    /** @see br.gov.eldara.scr2.parsing.validacao.regra.IControleAvisoErroDataBase#getDataBaseErro() */
    @Override
    public CodigoDataBase getDataBaseErro() {
        return new CodigoDataBase(209912);
    }
    
    /** {@inheritDoc} */
    @Override
    public void setSerializar(boolean serializar) {
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isSerializar() {
        // Always false; setSerializar above does nothing.
        return false;
    }
}
