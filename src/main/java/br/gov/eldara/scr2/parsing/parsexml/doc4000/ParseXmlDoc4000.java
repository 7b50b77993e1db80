package br.gov.eldara.scr2.parsing.parsexml.doc4000;

import br.gov.eldara.scr2.negocio.dao.DreDocResultanteDAO;
import br.gov.eldara.scr2.negocio.dao.GestaoIndicioDAO;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.resposta.ArquivoResposta4000;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Parse state lives in the fields dres and cacheIndicios, so one instance should not parse two
 * files at once. dres is cleared and cacheIndicios is rebuilt at the start of each call to
 * lerArquivoXml.
 */
public class ParseXmlDoc4000 {
    /**
     * Log.
     */
    protected static final Logger LOG = LoggerFactory.getLogger(ParseXmlDoc4000.class);

    // mapeamento da tag Indicio
    private static final String TAG_INDICIO = "Indicio";
    // mapeamento da tag Codigo
    private static final String TAG_INDICIO_CODIGO = "Codigo";
    // mapeamento da tag IF
    private static final String TAG_IF = "IF";

    // mapeamento dos filhos da tag IF
    private static final String TAG_IF_DATABASE = "Data-base";
    private static final String TAG_IF_CNPJ_IF = "CNPJ_IF";
    private static final String TAG_IF_DRE_ID = "DRE_ID";
    private static final String TAG_IF_QTD_OPERS = "QtdOpers";
    private static final String TAG_IF_CTRT_EXEMPLO = "CtrtExemplo";

    /**
     * Caminho relativo do arquivo xsd
     */
    private static final String PATH_ARQUIVO_XSD = "../xsd/scrIndiciosQualidade.xsd";

    /**
     * Objeto de acesso a dados persistidos de Dre.
     */
    private DreDocResultanteDAO dreDao;

    /**
     * Objeto de acesso a dados persistidos de GestaoIndicio.
     */
    private GestaoIndicioDAO geiDao;
    
    /**
     * Objeto que guarda os dados recebidos pelo parsing do Xml.
     */
    private Map<DreDocResultante, List<OcorrenciaIndicio>> cacheIndicios;
    
    /**
     * Objeto que guarda a reusabilidade de acesso das dres.
     */
    private final Map<Integer, DreDocResultante> dres = new HashMap<Integer, DreDocResultante>();
    
    /**
     * Construtor padrão.
     */
    public ParseXmlDoc4000() { }
    
    /**
     * Construtor onde é passado instancias dos DAO's como parametro.
     * 
     * @param dreDao - Objeto de acesso a dados persistidos de Dre.
     * @param geiDao - Objeto de acesso a dados persistidos de GestaoIndicio.
     */
    public ParseXmlDoc4000(final DreDocResultanteDAO dreDao, final GestaoIndicioDAO geiDao) {
        this.dreDao = dreDao;
        this.geiDao = geiDao;
    }


    /**
     * Lê o arquivo XML usando o dom Parser
     * 
     * @param caminhoArquivo Caminho zip arquivo
     * 
     * @return map de preenchimento para serem persistidos
     */
    public Map<DreDocResultante, List<OcorrenciaIndicio>> lerArquivoXml(final String caminhoArquivo, final ArquivoResposta4000 relatorio) {
        // A fresh map is made on every call. On any caught exception, the error goes to relatorio
        // and both dres and cacheIndicios are cleared, so no partial map is returned.
        cacheIndicios = new HashMap<DreDocResultante, List<OcorrenciaIndicio>>();
        dres.clear();
        try {
            ArquivoUtil arquivoUtil = new ArquivoUtil();
            InputStream stream =  arquivoUtil.lerArquivoZip(caminhoArquivo);
            // impede a resolução de entidades externas no xml recebido
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            Document xml = dbf.newDocumentBuilder().parse(stream);

            // This is declared outside the loop, so an IF uses the most recent Codigo in document
            // order. If the Codigo is missing or comes after the IF, that IF gets the previous
            // Indicio's code, or null.
            String codigoIndicio = null;
            Element root = xml.getDocumentElement();
            // getElementsByTagName matches at any depth, in document order.
            NodeList tagsIndicio = root.getElementsByTagName(TAG_INDICIO);
            
            for (int index = 0; index < tagsIndicio.getLength(); index++) {
                Node tagIndicio = tagsIndicio.item(index);
                NodeList tagFilhosIndicio = tagIndicio.getChildNodes();

                for (int i = 0; i < tagFilhosIndicio.getLength(); i++) {
                    Node tagFilhoIndicio = tagFilhosIndicio.item(i);
                    // This skips whitespace text nodes between tags.
                    if (tagFilhoIndicio.getNodeType() == Node.ELEMENT_NODE) {
                        if (tagFilhoIndicio.getNodeName().equals(TAG_INDICIO_CODIGO)) {
                            codigoIndicio = tagFilhoIndicio.getTextContent();
                        } else if (tagFilhoIndicio.getNodeName().equals(TAG_IF)) {
                            parseNodeIF(tagFilhoIndicio, codigoIndicio, relatorio);
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            dres.clear();
            cacheIndicios.clear();
            relatorio.addItemErro(null, null, "[Arquivo não lido] " + e.getMessage());
            e.printStackTrace();
        }catch (NumberFormatException e) {
            dres.clear();
            cacheIndicios.clear();
            relatorio.addItemErro(null, null, "[Arquivo não lido] " + e.getMessage());
            e.printStackTrace();
        }catch (SAXException e) {
            dres.clear();
            cacheIndicios.clear();
            relatorio.addItemErro(null, null, "[Arquivo não lido] " + e.getMessage());
            e.printStackTrace();
        }catch (ParserConfigurationException e) {
            dres.clear();
            cacheIndicios.clear();
            relatorio.addItemErro(null, null, "[Arquivo não lido] " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            dres.clear();
            cacheIndicios.clear();
            relatorio.addItemErro(null, null, "[Arquivo não lido] " + e.getMessage());
            e.printStackTrace();
        }
        
        return cacheIndicios;
    }

    /**
     * Percorre todos os dados da tag IF
     * @param tagNodeIF - Objeto Node com os dados da tag IF
     * @param codigoIndicio - O codigo do indicio pertence a outra tag no arquivo xml, e não possui sub tag.
     * @param relatorio - Objeto usado para registrar as inconsistencias 
     *                    encontrada na entidade carregada do XML.
     */
    private void parseNodeIF(final Node tagNodeIF, final String codigoIndicio, final ArquivoResposta4000 relatorio) 
        throws NumberFormatException {
        NodeList tagFilhosIf = tagNodeIF.getChildNodes();
        OcorrenciaIndicio oindicio = new OcorrenciaIndicio();
        CodigoDataBase codigoDataBase = null;
        Integer cnpjIf = null;
        Integer qtdOpers = null;
        String ctrtExemplo = null;
        Integer dreId = null;

        // If a child tag repeats, the later value overwrites the earlier one.
        for (int pos = 0; pos < tagFilhosIf.getLength(); pos++) {
            // This runs once per child with the same value. An unknown code is kept as read, and
            // verificaInconsistencia reports it.
            oindicio.setCodigo(codigoIndicio);
            Node tagFilhoIf = tagFilhosIf.item(pos);
            if (tagFilhoIf.getNodeType() == Node.ELEMENT_NODE) {
                if(tagFilhoIf.getNodeName().equals(TAG_IF_DATABASE)) {
                    String dataBase = tagFilhoIf.getTextContent();
                    codigoDataBase = new CodigoDataBase(dataBase);
                } else if(tagFilhoIf.getNodeName().equals(TAG_IF_CNPJ_IF)) {          
                    // parseInt rejects surrounding whitespace and values above 2147483647. Either
                    // case aborts the whole file through the catch in lerArquivoXml.
                    cnpjIf = Integer.parseInt(tagFilhoIf.getTextContent());  
                } else if(tagFilhoIf.getNodeName().equals(TAG_IF_DRE_ID)) {
                    dreId = Integer.parseInt(tagFilhoIf.getTextContent());   
                    // Only the first sighting of a DRE_ID queries the database. A DRE that is not
                    // found is not cached, so it is queried again for every IF that names it.
                    if (!this.dres.containsKey(dreId)) { // se não existir o dre, executa a query
                        List<OcorrenciaIndicio> oindicios = new ArrayList<OcorrenciaIndicio>();
                        DreDocResultante dre = dreDao.findById(dreId);
                        if (dre != null) {
                            this.dres.put(dreId, dre);
                            // Only CARREGADO DREs get a list. For any other state,
                            // cacheIndicios.get returns null below and no occurrence is added.
                            if(dre.getDreCdSta().equals(EstadoDRE.CARREGADO)){
                                cacheIndicios.put(dre, oindicios);
                            }
                        }
                    }
                } else if(tagFilhoIf.getNodeName().equals(TAG_IF_QTD_OPERS)) {
                    qtdOpers = Integer.parseInt(tagFilhoIf.getTextContent());
                } else if(tagFilhoIf.getNodeName().equals(TAG_IF_CTRT_EXEMPLO)) {
                    ctrtExemplo = tagFilhoIf.getTextContent();
                }
            }
        }

        // A missing QtdOpers or CtrtExemplo prints as "null". For example, 3 and C1 give "... é de
        // 3 (exemplo: contrato C1)."
        oindicio.setDivergencia(String.format("O total de operações inconsistentes é de %d (exemplo: contrato %s).", qtdOpers, ctrtExemplo));
        // With no DRE_ID tag, dreId is null, get returns null, and the IF is reported as DRE not
        // found.
        DreDocResultante dre = this.dres.get(dreId);
        if (dre != null) {
            // This runs for every DRE that was found, CARREGADO or not, so a non-CARREGADO DRE can
            // get both errors and an ignored item.
            verificaInconsistencia(dre, codigoIndicio, codigoDataBase, cnpjIf, relatorio);
            List<OcorrenciaIndicio> oindicios = cacheIndicios.get(dre);
            // The occurrence is added only when relatorio.temErro() is false at this point and the
            // DRE has a list, which means it is CARREGADO.
            if(!relatorio.temErro() && oindicios != null){
                oindicios.add(oindicio);
                cacheIndicios.put(dre, oindicios);
                relatorio.addItemPendente(dreId, codigoIndicio);
            }
            if(!dre.getDreCdSta().equals(EstadoDRE.CARREGADO)){
                LOG.info("dreId: " + dreId + " - EstadoDre diferente de CARREGADO(" + dre.getDreCdSta().getDescricao() + ")" + new LocalDateTime());
                relatorio.addItemIgnorado(dreId, codigoIndicio, 
                        String.format("EstadoDre diferente de CARREGADO(%s)", dre.getDreCdSta().getDescricao()));
            }
        } else {
            LOG.info("dreId: " + dreId + "[não encontrada]" + new LocalDateTime());
            relatorio.addItemErro(dreId, codigoIndicio, "[DRE não encontrada]");
        }          
    }

    /**
     * Verifica inconsistencia entre os dados da Dre e os dados retornados do XML.
     * 
     * @param dre - Objeto preenchido com a mesma dre encontrada na base do scr2.
     * @param codigoIndicio - Recebe o codigo do indicio do xml a ser comparado com os da base do scr2.
     * @param codigoDatabase - Recebe o codigo database do xml a ser comparado com os da base do scr2.
     * @param cnpjIf - Recebe o codigo cnpj if do xml a ser comparado com os da base do scr2.
     * @param relatorio - Objeto usado para registrar as inconsistencias 
     *                    encontrada na entidade carregada do XML.
     */
    public void verificaInconsistencia(final DreDocResultante dre,
            final String codigoIndicio, final CodigoDataBase codigoDatabase, final Integer cnpjIf, final ArquivoResposta4000 relatorio) {
        
        CodigoIndicio codIndicio = CodigoIndicio.get(codigoIndicio);
        if(codIndicio == null) {
            // This reports the problem but carries on, so the database and CNPJ are still checked
            // for the same item.
            relatorio.addItemErro(dre.getPk(), codigoIndicio,  String.format("Codigo indício não existente, incosistente(%s)!", codigoIndicio));
        } else {
            GestaoIndicio geiExistente = geiDao.getGestaoIndicioPorCodigoIndicio(dre, TipoIndicio.QUALIDADE_DESIG, codIndicio);
            if(geiExistente != null){
                relatorio.addItemIgnorado(dre.getPk(), codigoIndicio,  String.format("DRE:(%s) Codigo indício existente(%s)", dre.getPk(), codigoIndicio));
            }
        }

        // A null value here means the IF had no Data-base tag, which is always reported.
        if(codigoDatabase == null || !codigoDatabase.equals(dre.getCodigoDatabase())){
            relatorio.addItemErro(dre.getPk(), codigoIndicio, String.format("Database incosistente com a dre(esperado: %s, recebido: %s)!", dre.getCodigoDatabase(), codigoDatabase));
        }

        // A missing CNPJ_IF leaves cnpjIf null, which never equals the DRE's key and is always
        // reported.
        if(!dre.getIfnInstFinanc().getPk().equals(cnpjIf)){
            relatorio.addItemErro(dre.getPk(), codigoIndicio, String.format("Cnpj If incosistente com a dre(esperado: %d, recebido: %d)!", dre.getIfnInstFinanc().getPk(), cnpjIf));
        }
    }

    /**
     * Valida a estrutura do XML.
     * @param stream - InputStream lida pelo arquivo Zip.
     * @param relatorio - Objeto usado pra registrar os erros de estrutura no xml.
     * @return true - se o arquivo xml for validado com sucesso, false caso contrario.
     */
    public boolean validaXML(final InputStream stream, IRelatorioErro relatorio) {
        try {
            SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            // The relative path is resolved against the process working directory, so the schema
            // is found only when the process starts from the expected folder.
            File schemaLocation = new File(PATH_ARQUIVO_XSD);
            Schema schema = factory.newSchema(schemaLocation);
            Validator validator = schema.newValidator();
            // impede o acesso a DTDs externas durante a validação
            validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            Source source = new StreamSource(stream);
            // Validation reads the stream to the end. lerArquivoXml opens the zip again by path
            // rather than reusing this stream.
            validator.validate(source);
            return true;
        } catch (SAXException e) {
            // This covers XML that is malformed or breaks the schema. The message goes to
            // relatorio and the method reports failure.
            e.printStackTrace();
            relatorio.registrarErro(Mensagem.ERRO_PARSING_XML, e.getMessage());
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            relatorio.registrarErro(Mensagem.ERRO_PARSING_XML, e.getMessage());
            return false;
        }
    }
}
