/*
 * Writes Cessao records as one delimited line each and reads them back, handing them out in groups
 * of consecutive records that share client, contract and modality. An instance built with a writer
 * is meant for serializar, and one built with a reader for deserializarGrupo. The grouping keeps
 * state across calls, so one reader instance has to be drained by repeated deserializarGrupo calls
 * until it returns null.
 */
package br.gov.eldara.scr2.parsing.validacao.entidade;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorReader;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SerializacaoCessao extends AbstractSerializacao
{
    public static final char SEPARADOR = '|';
    /**
     * Field positions in a line; they must follow the order in which serializar writes the fields,
     * or deserializar will put values in the wrong properties.
     */
    public static final int IND_CLIENTE = 0;
    public static final int IND_CONTRATO = 1;
    public static final int IND_MODALIDADE = 2;
    public static final int IND_TIPO_CESSAO = 3;
    private static final int IND_DT_CONTRATACAO = 4;
    private static final int IND_VALOR = 5;
    private static final int IND_PARTE = 6;
    private static final int IND_LINHA = 7;
    /**
     * '|' is a regex metacharacter, so it is escaped before being passed to String.split.
     */
    private static final String REGEX_SEPARADOR = "\\"+SEPARADOR; 
    
    /**
     * Grouping state kept between calls: the group being filled, its key, and the record already
     * read ahead.
     */
    private List<Cessao> grupoCessaoAtual;
    private String chaveGrupo;
    private Cessao cessaoAtual;
    
    
    public SerializacaoCessao(SerializadorWriter writer)
    {
        super(writer);
    }
    public SerializacaoCessao(SerializadorReader reader)
    {
        super(reader);
    }
    
    /**
     * The field order here must match the IND_ constants used by deserializar; the last field goes
     * through concatenarUltimo instead of concatenar.
     */
    public void serializar(Cessao cessao)
    {
        StringBuilder builder = new StringBuilder();
        
        concatenar(builder, cessao.getCodigoCliente());
        concatenar(builder, cessao.getCodigoContrato());
        concatenarEnum(builder, cessao.getModalidade());
        concatenarEnum(builder, cessao.getTipoCessao());
        concatenar(builder, cessao.getDataContratacao());
        concatenar(builder, cessao.getValor());
        concatenar(builder, cessao.getNumeroParteRemessa());
        concatenarUltimo(builder, cessao.getNumeroLinha());
      
        getWriter().escreverLinha(builder.toString());
    }
    
    /**
     * Trace with keys A, A, B: the first call reads A1, adds A1 and A2, then reads B1. Its key
     * differs, so chaveGrupo becomes B and [A1, A2] is returned while B1 stays in cessaoAtual. The
     * second call adds B1, reaches end of input and returns [B1]. The third returns null, and an
     * empty input returns null on the first call.
     */
    public List<Cessao> deserializarGrupo()
    {
        if(chaveGrupo==null)
        {
            cessaoAtual = deserializar();
            if (cessaoAtual!=null)
            {
                chaveGrupo = gerarChave(cessaoAtual);
                grupoCessaoAtual = new ArrayList<Cessao>();
                
            }
        }
            
        
        if  (cessaoAtual==null)
            return null;
        
        while (cessaoAtual != null)
  
        {
            String chave = gerarChave(cessaoAtual);
           if(!chave.equals(chaveGrupo)) // Mudou o grupo 
            {
                chaveGrupo = chave;
                List<Cessao> grupoRetorno = grupoCessaoAtual;
                grupoCessaoAtual = new ArrayList<Cessao>();
                return grupoRetorno;
            }
            else
            {
                grupoCessaoAtual.add(cessaoAtual);
                cessaoAtual = deserializar();
            }
        }
        return grupoCessaoAtual;
      
       
    }
    public static String gerarChave(Cessao cessao)
    {
        // The modality contributes its code, so a Cessao without a modality makes this throw
        // NullPointerException.
        return StringUtils.join(Arrays.asList(cessao.getCodigoCliente(), cessao.getCodigoContrato(), cessao.getModalidade().getCodigo()),SEPARADOR);
    }
    
    private Cessao deserializar()
    {
       String linha = getReader().lerLinha();
       if(linha==null)
           return null;
       
         // The limit of -1 keeps trailing empty fields, so a line ending in an empty field still
         // yields all eight entries.
         String [] campos = linha.split(REGEX_SEPARADOR, -1);
         
         Cessao cessao= new Cessao();
         cessao.setCodigoCliente(campos[IND_CLIENTE]);
         cessao.setCodigoContrato(campos[IND_CONTRATO]);
         cessao.setModalidade(ModalidadeOperacao.get(campos[IND_MODALIDADE]));
         // The type field is parsed as an integer and looked up through TipoCessao.get, so a
         // non-numeric value throws NumberFormatException.
         cessao.setTipoCessao(TipoCessao.get(Integer.valueOf(campos[IND_TIPO_CESSAO])));
         cessao.setDataContratacao(campos[IND_DT_CONTRATACAO]);
         cessao.setValor(new BigDecimal(campos[IND_VALOR]));
         cessao.setNumeroParteRemessa(Integer.valueOf(campos[IND_PARTE]));
         cessao.setNumeroLinha(Integer.valueOf(campos[IND_LINHA]));
         
        return cessao;
       
    }

}
